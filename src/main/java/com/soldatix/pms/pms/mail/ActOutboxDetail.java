/*
 * Shows one sent mail, taken from the launching intent's "Outbox" extra, and lets the user open
 * its attachment or delete it. initUI reads the login user id and the mail, fills the read-only
 * fields, and links wsoDel to handler. A delete click asks for confirmation, deleteMail checks the
 * online state and sends the request, and handler's doSuccess removes the local copy from
 * DBOutbox, returns RESULT_OK and closes the screen. A click on the attachment row downloads the
 * file into the SD cache and opens it.
 */
package com.soldatix.pms.pms.mail;

import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.soldatix.pms.R;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.common.tools.DownLoadFileListener;
import com.soldatix.pms.common.tools.DownloadFile;
import com.soldatix.pms.entity.Outbox;
import com.soldatix.pms.local.DBOutbox;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.App;
import com.soldatix.pms.util.DialogUtil;
import com.soldatix.pms.util.FileUtil;
import com.soldatix.pms.util.TextUtil;
import com.soldatix.pms.webservice.service.WSODeleteMail;
import com.soldatix.pms.webservice.service.WSOResponse;

public class ActOutboxDetail extends ActBase implements View.OnClickListener {
    private static final String TAG = "ActOutboxDetail";
    private EditText etxtReceiver;
    private EditText etxtSender;
    private EditText etxtTime;
    private EditText etxtTitle;
    private EditText etxtContent;
    private Button btnDelete;
    private TextView txtAttach;
    private LinearLayout layoutAttach;
    private Outbox item = null;
    private Button btnHome;

    private String userId;
    /**
     * wsoDel and handler refer to each other: the handler's loading dialog is built around wsoDel,
     * and initUI completes the link with setHandler.
     */
    private final WSODeleteMail wsoDel = new WSODeleteMail();
    private final SimpleHandler handler = new SimpleHandler(
            new LoadingDialogHandler(this, wsoDel) {
                // Runs only after the server accepts the delete. The local row is removed by the
                // same user id and ICode sent in the request. RESULT_OK with the original intent
                // tells the caller the list changed.
                protected void doSuccess(WSOResponse<?> result) {
                    try {
                        DBOutbox.deleteItem(userId, item.getICode());
                        doToast("邮件删除成功！");
                        setResult(RESULT_OK, getIntent());
                        myAnimFinish();
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), R.string.wso_error, Toast.LENGTH_SHORT).show();
                    }
                }

                protected String getMessage() {
                    return "正在删除，请稍候...";
                }

                // The dialog cannot be cancelled, so it stays up until the delete result arrives.
                protected boolean getCancelable() {
                    return false;
                }
            }
    );


    @Override
    protected void initUI() {
        super.initUI();

        userId = getLoginUserId();
        // This is null when the intent lacks the extra; then no field is filled, and delete and
        // attachment clicks are never wired, but the home button still works.
        item = (Outbox) getIntent().getSerializableExtra("Outbox");
        etxtSender = (EditText) findViewById(R.id.etxt_sender);
        etxtReceiver = (EditText) findViewById(R.id.etxt_receiver);
        etxtTime = (EditText) findViewById(R.id.etxt_time);
        etxtTitle = (EditText) findViewById(R.id.etxt_title);
        etxtContent = (EditText) findViewById(R.id.etxt_content);
        btnDelete = (Button) findViewById(R.id.btn_delete);
        txtAttach = (TextView) findViewById(R.id.txt_attach);
        layoutAttach = (LinearLayout) findViewById(R.id.layout_attach);
        btnHome = (Button) findViewById(R.id.btn_home);
        btnHome.setOnClickListener(this);

        if (item != null) {
            bindOutbox(item);
        }
        wsoDel.setHandler(handler);
    }


    private void bindOutbox(Outbox item) {
        try {
            etxtSender.setText(item.getTName());
            // Only the part after the first "-" is shown, e.g. "7-abc" shows "abc"; a receiver
            // without a hyphen is shown whole.
            etxtReceiver.setText(item.getI_Receiver().substring(item.getI_Receiver().indexOf("-") + 1));
            etxtTime.setText(item.getI_STime());
            etxtTitle.setText(item.getI_Title());
            Spanned html = TextUtil.convertHtmlToText(item.getI_Content());
            etxtContent.setText(html);
            // The delete listener is set here, so it only works after a mail has been bound
            // without an exception in the steps above.
            btnDelete.setOnClickListener(this);
            // A null or empty path counts as no attachment, and then the row gets no click
            // listener.
            if (TextUtils.isEmpty(item.getI_FilePath())) {
                txtAttach.setText("无附件");
            } else {
                txtAttach.setText("点击查看附件");
                layoutAttach.setOnClickListener(this);
            }

        } catch (Exception e) {
            // An exception stops binding at that step, so later fields stay blank and later
            // listeners stay unset; it is only logged.
            Log.d(TAG, e.toString());
        }
    }

    private void deleteMail() {
        // Offline, the request is never sent and only a toast is shown.
        if (!isOnline) {
            doToast("离线不支持此功能");
            return;
        }
        // The mail's ICode and the fixed "OA_IMessage" name go with the user id; the reply comes
        // back through handler.
        wsoDel.request(userId, item.getICode(), "OA_IMessage");
    }

    private void loadAttach() {
        doToast("正在下载附件...");
        // The download runs through a callback: on success the saved file is opened with the
        // application context, and on failure a toast is shown.
        DownloadFile.loadFile(new DownLoadFileListener() {
            @Override
            public void onFileLoadSuccess(String filePath, String fileName) {
                FileUtil.openFile(App.getInstance(),filePath);
            }

            @Override
            public void onFileLoadFail(String str) {
                doToast("附件下载失败");
            }
        }, item.getI_FilePath(), FileUtil.getSDCachePath());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_home:
                goHome();
                break;
            case R.id.layout_attach:
                loadAttach();
                break;
            case R.id.btn_delete:
                // The delete starts only from the dialog's yes branch; no does nothing.
                DialogUtil.confirm(mActivity, "确定删除该邮件吗？", new DialogUtil.ConfirmListener() {

                    @Override
                    public void yes() {
                        deleteMail();
                    }

                    @Override
                    public void no() {
                    }
                });
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.mail_outbox_detail;
    }

}
