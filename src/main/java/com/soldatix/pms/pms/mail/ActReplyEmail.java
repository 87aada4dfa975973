/*
 * Composes a reply to an inbox mail passed as the "Inbox" extra. initUI fills the receiver with
 * the sender's name and the title with a reply prefix, wires the OK button, and links wsoReply to
 * rHandler. doReply checks the title and content, then sends the request. On success the handler
 * shows a toast and closes the screen.
 */
package com.soldatix.pms.pms.mail;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.soldatix.pms.R;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.entity.Inbox;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.webservice.service.WSOAnswerEmail;
import com.soldatix.pms.webservice.service.WSOResponse;

public class ActReplyEmail extends ActBase {
	private static final String TAG = "ActReplyEmail";
	private EditText etxtReceiver;
	private EditText etxtTitle;
	private EditText etxtContent;
	private Button btnOK;
	private Inbox item = null;
	private WSOAnswerEmail wsoReply = new WSOAnswerEmail();
	/**
	 * The non-cancellable loading dialog runs while the request is pending; on success it shows a
	 * toast and finishes the screen.
	 */
	private final SimpleHandler rHandler = new SimpleHandler(
			new LoadingDialogHandler(this, wsoReply) {
				protected void doSuccess(WSOResponse<?> result) {
					doToast("回复成功");
					myAnimFinish();
				}

				protected String getMessage() {
					return "正在提交数据...";
				}

				protected boolean getCancelable() {
					return false;
				}
			}
	);


	@Override
	protected void initUI() {
		super.initUI();

		item = (Inbox) getIntent().getSerializableExtra("Inbox");
		etxtReceiver = (EditText) findViewById(R.id.etxt_receiver);
		etxtTitle = (EditText) findViewById(R.id.etxt_title);
		etxtContent = (EditText) findViewById(R.id.etxt_content);
		btnOK = (Button) findViewById(R.id.btn_ok);

		if (item != null) {
			bindInbox(item);
		}
		wsoReply.setHandler(rHandler);
	}


	private void bindInbox(Inbox item) {
		try {
			etxtReceiver.setText(item.getSendUserTName());
			etxtTitle.setText("回复：" + item.getI_Title());
			// OK is wired only when a mail was bound, so without the extra the button does
			// nothing.
			btnOK.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					doReply();
				}
			});
		} catch (Exception e) {
			Log.d(TAG, e.toString());
		}
	}

	private void doReply() {
		// Content is trimmed, so whitespace-only content is rejected. The title is not trimmed, so
		// a title of spaces passes.
		String strContent = etxtContent.getText().toString().trim();
		String strTitle = etxtTitle.getText().toString();

		if(TextUtils.isEmpty(strTitle)){
			doToast("邮件主题不能为空");
			return;
		}
		if(TextUtils.isEmpty(strContent)){
			doToast("回复内容不能为空");
			return;
		}
		// The reply is addressed by the original sender's id, not the displayed name, along with
		// the fixed "1" argument.
		wsoReply.request(getLoginUserId(), item.getI_Sender(), strContent, strTitle, "1");
	}


	@Override
	protected int getLayoutId() {
		return R.layout.mail_inbox_reply;
	}


}
