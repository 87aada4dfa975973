/*
 * Shows a LoadingDialog with configurable text while a call runs and dismisses it when the call
 * ends. SimpleMessageHandlerImpl then routes the status to its toasts. A cancel of the dialog is
 * turned into at most one wso.cancel() per run.
 */
package com.soldatix.pms.common.handler;

import android.app.Activity;
import android.content.DialogInterface;

import com.soldatix.pms.webservice.service.IWSO;
import com.soldatix.pms.webservice.service.WSODataResponse;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.LoadingDialog;

/**
 * 带进度框的数据加载
 * 
 */
public class LoadingDialogHandler extends SimpleMessageHandlerImpl {
	private LoadingDialog dialog = null;
	private String message = null;
	private boolean isFirst=true;

	public LoadingDialogHandler(Activity activity,
			IWSO<? extends WSOResponse<?>> wso) {
		super(activity, wso);
	}
	
	public LoadingDialogHandler(Activity activity,
			IWSO<? extends WSODataResponse<?>> wso,boolean isCancelable) {
		super(activity, wso,isCancelable);
	}

	public void setMessage(String message) {
		this.message = message;
	}

	protected String getMessage() {
		// Falls back to a default loading text when setMessage was never called or was given null.
		return message==null?"正在加载数据...":message;
	}

	public void doBeforeExec() {
		// Reset at the start of each run so the cancel listener below can fire wso.cancel() again.
		isFirst=true;
		dialog = new LoadingDialog(context,0,getMessage());
		dialog.setCanceledOnTouchOutside(getCancelable());
		dialog.setCancelable(getCancelable());
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				// Keeps repeated onCancel callbacks from cancelling the wso more than once in the
				// same run.
				if(isFirst){
					isFirst=false;
					wso.cancel();
				}
			}
		});
		dialog.show();
	}

	public void doCancel() {
		// Relies on doBeforeExec having run first, since dialog is null before that.
		dialog.dismiss();
		super.doCancel();
	}

	public void doAfterExec() {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
		super.doAfterExec();
	}
	
	/**
	 * Defaults to true; subclasses can override it.
	 */
	protected boolean getCancelable(){
		return true;
	}
}
