/*
 * Shows a spinner ProgressDialog with a title, a message and a cancel button while a call runs;
 * the button calls wso.cancel(). doCancel or doAfterExec closes the dialog before the inherited
 * status toasts. The inner dialog class keeps the spinner style and makes the back key and
 * cancel() do nothing.
 */
package com.soldatix.pms.common.handler;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.soldatix.pms.webservice.service.IWSO;
import com.soldatix.pms.webservice.service.WSOResponse;

/**
 * 带进度框的消息处理器，处理器将根据处理器执行过程自动显示隐藏进度框。<br/>
 * 如果设置message将使用此message作为消息，否则使用默认消息。<br/>
 * 进度框带有取消按钮，按钮点击将执行wso.cancel()。<br/>
 * 
 */
public class ProgressMessageHandler extends SimpleMessageHandlerImpl {
	private ProgressDialog dialog = null;
	private String message = null;

	public ProgressMessageHandler(Activity activity,
                                  IWSO<? extends WSOResponse<?>> wso) {
		super(activity, wso);
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * get the message of the process dialog, or the default one if none was set.
	 * 
	 * @return
	 */
	protected String getMessage() {
		return message==null?"正在加载数据...":message;
	}

	public void doBeforeExec() {
		// A fresh dialog is created for each run, so doCancel and doAfterExec must come after this
		// call.
		dialog = new MyProgressDialog(context);
		dialog.setTitle("请稍等...");
		dialog.setMessage(getMessage());
		dialog.setButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				wso.cancel();
			}
		});
		dialog.show();
	}

	public void doCancel() {
		dialog.dismiss();
		super.doCancel();
	}

	public void doAfterExec() {
		// The check skips a dialog that is no longer showing.
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
		super.doAfterExec();
	}

	/**
	 * ProgressDialog whose style and cancelable setters ignore their arguments. The style stays
	 * STYLE_SPINNER and cancelable stays false, so callers cannot change either.
	 */
	private class MyProgressDialog extends ProgressDialog {
		public MyProgressDialog(Context context) {
			super(context);
			super.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		}

		@SuppressWarnings("unused")
		public MyProgressDialog(Context context, int theme) {
			super(context, theme);
			super.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		}

		public void setProgressStyle(int style) {
			super.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		}

		public void setCancelable(boolean v) {
			super.setCancelable(false);
		}

		/**
		 * protect developer use keybackbutton
		 */
		public void cancel() {

		}

		/**
		 * protect developer use keybackbutton
		 */
		public void onBackPressed() {

		}
	}
}
