/*
 * Message handler for background calls that gives no UI feedback by default. doAfterExec reads the
 * wso status and routes it to one of the empty protected hooks, which subclasses override as
 * needed.
 */
package com.soldatix.pms.common.handler;

import com.soldatix.pms.webservice.SimpleStatus;
import com.soldatix.pms.webservice.service.IWSO;
import com.soldatix.pms.webservice.service.WSOResponse;

/**
 * 后台执行的消息处理器，默认不做任何界面提示。
 */
public class BackgroundHandler implements SimpleMessageHandler {
	protected  IWSO<? extends WSOResponse<?>> wso = null;

	public BackgroundHandler(IWSO<? extends WSOResponse<?>> wso) {
		this.wso = wso;		
	}	
	
	@Override
	public void doAfterExec() {
		// IOERROR is checked before the result is fetched, so doIOError receives no result. The
		// remaining order is SUCCESS, CANCEL, SERVERERROR, then LOCALERROR; any other status does
		// nothing.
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
		
		String message = null;
		if (result != null) {
			// With a null result the error hooks receive a null message.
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

	@Override
	public void doBeforeExec() {
		
	}

	@Override
	public void doCancel() {
		
	}
	
	protected void doSuccess(WSOResponse<?> result) {
	}

	protected void doIOError() {
	}

	/**
	 * @param message
	 */
	protected void doServerError(String message) {
	}

	/**
	 * @param message
	 */
	protected void doError(String message) {
	}
	

}
