/*
 * Overrides each toast-showing hook of SimpleMessageHandlerImpl with an empty body. The inherited
 * doAfterExec still routes the status, but nothing is shown.
 */
package com.soldatix.pms.common.handler;

import android.content.Context;

import com.soldatix.pms.webservice.service.IWSO;
import com.soldatix.pms.webservice.service.WSOResponse;

/**
 * 各回调均为空实现的消息处理器，不做任何提示
 */
public class DummyMessageHandler extends SimpleMessageHandlerImpl {
    /**
     * Only the plain wso constructor exists here, so doAfterExec takes the non-cancelable branch.
     */
    public DummyMessageHandler(Context context,
			IWSO<? extends WSOResponse<?>> wso) {
		super(context, wso);
	}

    @Override
    public void doBeforeExec() {
    }
    
	protected void doIOError() {
	}

	@Override
	protected void doSuccess(WSOResponse<?> result) {
		
	}
	
	protected void doServerError(String message) {
	}
	
	@Override
	public void doCancel() {
		
	}
	
	@Override
	protected void doError(String message) {
		
	}
}
