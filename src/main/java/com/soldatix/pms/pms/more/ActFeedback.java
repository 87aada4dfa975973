/*
 * Lets the user send feedback text. A click validates the trimmed text and sends it through
 * WSOFeedback, with the logged-in user id or "0" for a guest. The SimpleHandler attached in initUI
 * wraps a LoadingDialogHandler, which shows a progress message and, on success, toasts and closes
 * the screen.
 */
package com.soldatix.pms.pms.more;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.soldatix.pms.R;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.App;
import com.soldatix.pms.webservice.service.WSOFeedback;
import com.soldatix.pms.webservice.service.WSOResponse;

/**
 * 意见反馈
 * @type ActFeedback
 */
public class ActFeedback extends ActBase {
	private EditText etxtFeedback;
	private Button btnSubmit;
	private WSOFeedback wsoFeedback = new WSOFeedback();
	
	@Override
	protected int getLayoutId() { return R.layout.more_feedback; }
	
	@Override
	protected void initUI() {
		super.initUI();
		
		etxtFeedback = (EditText)findViewById(R.id.etxt_feedback);
		btnSubmit = (Button)findViewById(R.id.btn_submit);
		btnSubmit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				doSubmit();
			}
		});
		// Attached before any click can happen, so every result reaches the handler below.
		wsoFeedback.setHandler(handler);
	}
	
	private void doSubmit()
	{
		String feedback = etxtFeedback.getText().toString().trim();
		if (TextUtils.isEmpty(feedback)) {
	        doToast("请输入反馈问题");
	        return;
        }
		// The 200-character limit applies to the trimmed text, so surrounding spaces are not
		// counted.
		if (feedback.length() > 200) {
			doToast("字数不能超过200字符");
			return;
		}
		// "0" is sent as the user id when nobody is logged in.
		String loginId = App.getInstance().isLogin() ? getLoginUserId() : "0";
		wsoFeedback.requestFeedback(feedback, loginId);
	}
	
	/**
	 * The field initializer runs after wsoFeedback's, which is declared earlier, so the service is
	 * already built when LoadingDialogHandler receives it.
	 */
	private final SimpleHandler handler = new SimpleHandler(new LoadingDialogHandler(this,wsoFeedback) {
		@Override
		protected String getMessage() { return "反馈信息提交中..."; }
	   
		@Override
		protected void doSuccess(WSOResponse<?> res) {
			doToast("反馈成功，感谢您的支持！");
			myAnimFinish();
		}
	});
}
