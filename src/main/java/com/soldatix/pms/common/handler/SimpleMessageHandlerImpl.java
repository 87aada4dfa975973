/*
 * Default message handler that, after a call, reads the status of one of two wso fields and turns
 * it into a toast or a hook call. The constructor used decides which field is set: the plain one
 * fills wso, and the three-argument one fills wsoData and isCancelable. doAfterExec reads wsoData
 * when isCancelable is true and wso otherwise. Subclasses override the protected hooks to replace
 * the toasts, and doBeforeExec is empty here.
 */
package com.soldatix.pms.common.handler;

import android.content.Context;

import com.soldatix.pms.util.UIUtil;
import com.soldatix.pms.webservice.SimpleStatus;
import com.soldatix.pms.webservice.service.IWSO;
import com.soldatix.pms.webservice.service.WSODataResponse;
import com.soldatix.pms.webservice.service.WSOResponse;

/**
 * 消息处理器的实现类
 * 
 */
public class SimpleMessageHandlerImpl implements SimpleMessageHandler {
	protected Context context = null;
	protected IWSO<? extends WSOResponse<?>> wso = null;
	protected IWSO<? extends WSODataResponse<?>> wsoData = null;
	/**
	 * Selects the branch of doAfterExec; the plain constructor leaves it false.
	 */
	protected boolean  isCancelable=false;

	public SimpleMessageHandlerImpl(Context context,
			IWSO<? extends WSOResponse<?>> wso) {
		this.context = context;
		this.wso = wso;		
	}
	
	public SimpleMessageHandlerImpl(Context context,
			IWSO<? extends WSODataResponse<?>> wso,boolean isCancelable) {
		this.context = context;
		this.wsoData = wso;		
		this.isCancelable=isCancelable;
	}	
	
	@Override
	public void doBeforeExec() {
		
	}

	@Override
	public void doAfterExec() {
		// With no context no hook runs at all, not even doSuccess or doCancel.
		if (context == null) {
			return;
		}
		String message = null;
		if(isCancelable){
			SimpleStatus status = wsoData.getStatus();
			// IOERROR is tested before the result is read. The remaining order is SUCCESS, CANCEL,
			// SERVERERROR, then LOCALERROR, and any other status does nothing.
			if (status == SimpleStatus.IOERROR) {
				doIOError();
				return;
			}
			WSODataResponse<?> result = wsoData.getResult();
			// Here result is typed WSODataResponse, so the WSODataResponse overload of doSuccess
			// runs, which is empty by default. The success toast appears only on the wso branch.
			if (status == SimpleStatus.SUCCESS) {
				// typcial process for every success
				doSuccess(result);
				return;
			}
			if (status == SimpleStatus.CANCEL) {
				// typcial process for cancel
				doCancel();

				return;
			}
			// A null result leaves message null, and the error hooks then show their own default
			// text.
			if (result != null) {
				message = result.Error.getErrorMessage();
			}

			if (status == SimpleStatus.SERVERERROR) {
				doServerError(message);
				return;
			}

			if (status == SimpleStatus.LOCALERROR) {
				doError(message);
				return;
			}
		} else {
			SimpleStatus status = wso.getStatus();
			if (status == SimpleStatus.IOERROR) {
				doIOError();
				return;
			}
			WSOResponse<?> result = wso.getResult();
			if (status == SimpleStatus.SUCCESS) {
				// typcial process for every success
				doSuccess(result);
				return;
			}
			if (status == SimpleStatus.CANCEL) {
				// typcial process for cancel
				doCancel();
				return;
			}
			if (result != null) {
				message = result.Error.getErrorMessage();
			}

			if (status == SimpleStatus.SERVERERROR) {
				doServerError(message);
				return;
			}

			if (status == SimpleStatus.LOCALERROR) {
				doError(message);
				return;
			}
		}
	}

	/**
	 * @param result
	 */
	protected void doSuccess(WSOResponse<?> result) {
		UIUtil.doToast("操作成功");
	}
	
	/**
	 * Empty by default, so a success on the wsoData branch shows nothing unless a subclass
	 * overrides this.
	 */
	protected void doSuccess(WSODataResponse<?> result) {
		
	}
    

	protected void doIOError() {
		UIUtil.doToast("无法访问服务器,可能网络异常");
	}

	/**
	 * @param message
	 */
	protected void doServerError(String message) {
		UIUtil.doToast(message==null?"服务器发生错误":message);
	}

	/**
	 * @param message
	 */
	protected void doError(String message) {
		UIUtil.doToast(message==null?"对不起，系统发生错误":message);
	}
	
	@Override
	public void doCancel() {
		UIUtil.doToast("操作已取消");
	}
}
