/*
 * Makes a caller-supplied view visible while a call runs and hides it when the call ends, on top
 * of the status toasts of SimpleMessageHandlerImpl.
 */
package com.soldatix.pms.common.handler;

import android.app.Activity;
import android.view.View;

import com.soldatix.pms.webservice.service.IWSO;
import com.soldatix.pms.webservice.service.WSOResponse;

/**
 * 自定义的view的消息处理器，处理器将根据处理器执行过程自动显示隐藏指定的view。<br/>
 * 
 */
public class CustomViewMessageHandler extends SimpleMessageHandlerImpl {
	private View view = null;

	public CustomViewMessageHandler(Activity activity,
			IWSO<? extends WSOResponse<?>> wso, View view) {
		super(activity, wso);
		this.view = view;
	}

	public void doBeforeExec() {
		super.doBeforeExec();
		if(view!=null){
			view.setVisibility(View.VISIBLE);
		}
	}

	public void doAfterExec() {
		// The view is set to GONE before the parent routes the status, so it is hidden before any
		// toast appears; a null view skips only the visibility change.
		if(view!=null){
			view.setVisibility(View.GONE);
		}
		super.doAfterExec();
	}
}
