/*
 * Adds nothing to SimpleMessageHandlerImpl, so it shows the same status toasts through the plain
 * wso constructor.
 */
package com.soldatix.pms.common.handler;

import android.app.Activity;

import com.soldatix.pms.webservice.service.IWSO;
import com.soldatix.pms.webservice.service.WSOResponse;

/**
 * 隐藏的消息处理器，处理将不进行其他数据的显示。
 * 
 */
public class SilenceMessageHandler extends SimpleMessageHandlerImpl {

	/**
	 * Takes an Activity as context; the non-cancelable branch of doAfterExec is used.
	 */
	public SilenceMessageHandler(Activity activity,
			IWSO<? extends WSOResponse<?>> wso) {
		super(activity, wso);
	}

}
