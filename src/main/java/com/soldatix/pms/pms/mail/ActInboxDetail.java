/*
 * Shows one received mail passed in through the "Inbox" intent extra, marks it read on the server
 * when it is unread and the device is online, and lets the user open its attachment, reply to it
 * or delete it. Each of the two request objects drives its own handler. The mark-read handler
 * updates the cached row, and the delete handler removes the cached row and returns RESULT_OK to
 * the caller. The request objects and handlers are field initializers, so they exist before initUI
 * wires them together.
 */
package com.soldatix.pms.pms.mail;

import android.content.Intent;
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
import com.soldatix.pms.common.handler.DummyMessageHandler;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.common.tools.DownLoadFileListener;
import com.soldatix.pms.common.tools.DownloadFile;
import com.soldatix.pms.entity.Inbox;
import com.soldatix.pms.local.DBInbox;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.App;
import com.soldatix.pms.util.DialogUtil;
import com.soldatix.pms.util.FileUtil;
import com.soldatix.pms.util.TextUtil;
import com.soldatix.pms.webservice.service.WSODeleteMail;
import com.soldatix.pms.webservice.service.WSOMarkRead;
import com.soldatix.pms.webservice.service.WSOResponse;

public class ActInboxDetail extends ActBase implements View.OnClickListener {

    private static final String TAG = "ActInboxDetail";

    /**
     * Login user id, read once in initUI and sent with both the mark-read and delete requests.
     */
    private String userId;
    private EditText etxtSender, etxtReceiver, etxtTime, etxtTitle, etxtContent;
    private TextView txtAttach;
    private Button btnDelete, btnReply;
    private LinearLayout layoutAttach;

    /**
     * Mail shown on this screen; taken from the intent and also forwarded to the reply screen.
     */
    private Inbox item = null;

    @Override
    protected void initUI() {
        super.initUI();
        userId = getLoginUserId();
        item = (Inbox) getIntent().getSerializableExtra("Inbox");
        etxtSender = (EditText) findViewById(R.id.etxt_sender);
        etxtReceiver = (EditText) findViewById(R.id.etxt_receiver);
        etxtTime = (EditText) findViewById(R.id.etxt_time);
        etxtTitle = (EditText) findViewById(R.id.etxt_title);
        etxtContent = (EditText) findViewById(R.id.etxt_content);
        btnDelete = (Button) findViewById(R.id.btn_delete);
        btnReply = (Button) findViewById(R.id.btn_reply);
        btnReply.setOnClickListener(this);

        txtAttach = (TextView) findViewById(R.id.txt_attach);
        layoutAttach = (LinearLayout)findViewById(R.id.layout_attach);

        // bindInbox is skipped when no mail was passed, which also leaves the delete and
        // attachment listeners unset.
        if (item != null) {
            bindInbox(item);
        }

        // Handlers are attached here rather than in the field initializers, and must be set before
        // the mark-read request below is sent.
        wsoDel.setHandler(handler);
        wsoMarkRead.setHandler(handlerMarkRed);

        // Only an unread mail ("0") triggers the server call, and only while online; offline, the
        // read flag stays unchanged both locally and on the server.
        if ("0".equals(item.getIsRead()) && isOnline) {
            //调用修改读取状态
            wsoMarkRead.request(userId, item.getRCode());
        }
    }

    private void bindInbox(Inbox inItem) {
        try {
            etxtSender.setText(inItem.getSendUserTName());
            etxtReceiver.setText(inItem.getGetUserTName());
            etxtTime.setText(inItem.getI_STime());
            etxtTitle.setText(inItem.getI_Title());

            // Mail bodies are HTML, so they are converted to styled text before display.
            Spanned htmlcontent = TextUtil.convertHtmlToText(inItem.getI_Content());
            etxtContent.setText(htmlcontent);
            // The delete listener is registered only after every field has bound; if binding
            // throws, delete stays inactive.
            btnDelete.setOnClickListener(this);
            // The attachment row becomes clickable only when a file path exists; an empty or null
            // path shows the no-attachment text instead.
            if (TextUtils.isEmpty(inItem.getI_FilePath())) {
                txtAttach.setText("无附件");
            } else {
                txtAttach.setText("点击查看附件");
                layoutAttach.setOnClickListener(this);
            }
        } catch (Exception ex) {
            Log.d(TAG, ex.toString());
        }
    }

    private void deleteMail() {
        if (!isOnline) {
            doToast("离线不支持此功能");
            return;
        }

        // The request carries the mail's RCode and the fixed name "OA_RMessage"; the result
        // arrives in handler below.
        wsoDel.request(userId, item.getRCode(), "OA_RMessage");
    }

    private void loadAttach() {
        doToast("正在下载附件...");
        DownLoadFileListener listener = new DownLoadFileListener() {

            @Override
            public void onFileLoadSuccess(String filePath, String fileName) {
                FileUtil.openFile(App.getInstance(), filePath);
            }

            @Override
            public void onFileLoadFail(String fileName) {
                doToast("附件下载失败");
            }
        };
        // The file is saved under the SD cache path and opened with the application context on
        // success; a failure only shows a toast.
        DownloadFile.loadFile(listener, item.getI_FilePath(), FileUtil.getSDCachePath());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_attach:
                loadAttach();
                break;
            case R.id.btn_reply:
                // 回复
                try {
                    Intent intent = new Intent(this, ActReplyEmail.class);
                    intent.putExtra("Inbox", item);
                    startActivity(intent);
                    overridePendingTransition(R.anim.roll_up, R.anim.roll);
                } catch (Exception e) {
                    // Any failure to start the reply screen is reported as a not-yet-available
                    // message and logged.
                    Toast.makeText(this, "该功能尚未开发,敬请期待", Toast.LENGTH_SHORT).show();
                    Log.e("transfer", e.toString());
                }
                break;
            case R.id.btn_delete:
                // 删除
                DialogUtil.confirm(mActivity, "确定删除该邮件吗？", new DialogUtil.ConfirmListener() {

                    @Override
                    public void yes() {
                        // Runs only after the user confirms; the no branch does nothing.
                        deleteMail();
                    }

                    @Override
                    public void no() {

                    }
                });
                break;
        }

    }

    /**
     * Declared before handler because handler's initializer passes it in, and field initializers
     * run in text order.
     */
    private final WSODeleteMail wsoDel = new WSODeleteMail();

    private final SimpleHandler handler = new SimpleHandler(
            new LoadingDialogHandler(this, wsoDel) {

                @Override
                protected String getMessage() {
                    return "正在删除，请稍候...";
                }

                protected void doSuccess(WSOResponse<?> response) {
                    try {
                        DBInbox.deleteItem(userId, item.getRCode());
                        doToast("邮件删除成功！");
                        // RESULT_OK tells ActMail, which opened this screen with request code 0,
                        // to reload the first inbox page; the cached row is removed first so the
                        // cache no longer holds this mail.
                        setResult(RESULT_OK, getIntent());
                        myAnimFinish();
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), R.string.wso_error,
                                Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                protected boolean getCancelable() {
                    return false;
                }
            });

    private final WSOMarkRead wsoMarkRead = new WSOMarkRead();

    private final SimpleHandler handlerMarkRed = new SimpleHandler(
            new DummyMessageHandler(this, wsoMarkRead) {
                // On success, the in-memory mail and its cached row are both set to "1", so a list
                // rebuilt from the cache shows the mail as read.
                protected void doSuccess(WSOResponse<?> response) {
                    try {
                        item.setIsRead("1");
                        DBInbox.update(item);
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), R.string.wso_error,
                                Toast.LENGTH_SHORT).show();
                    }
                }
            });

    @Override
    protected int getLayoutId() {
        return R.layout.mail_inbox_detail;
    }
}
