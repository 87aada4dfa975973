/*
 * Asks the web service for the latest package info and, when the server's version is newer than
 * the installed one, opens DownloadAPKActivity with that info. The constructor wires a response
 * handler into wsoGetLastestSoft, so it must run before doUpdate. On success that handler calls
 * doCheckAndSkip, which reads the result from the same service object. isShow chooses between a
 * loading-dialog handler that also shows toasts when no update is found and a handler that shows
 * nothing.
 */
package com.soldatix.pms.pms.more;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.soldatix.pms.common.handler.DummyMessageHandler;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.common.handler.SimpleMessageHandlerImpl;
import com.soldatix.pms.entity.APKInfo;
import com.soldatix.pms.pms.SystemEnv;
import com.soldatix.pms.util.UIUtil;
import com.soldatix.pms.webservice.service.WSOGetLastestSoft;
import com.soldatix.pms.webservice.service.WSOResponse;

/**
 * 更新版本处理器
 * 
 */
public class UpdateVersionHandler {

	private Context context = null;

	//WSO提供更新服务
	private WSOGetLastestSoft wsoGetLastestSoft = new WSOGetLastestSoft();

	private SimpleHandler apkhandler = null;

	//是否显示
	private boolean isShow = false;

	/**
	 * @param isShow 是否显示
	 */
	public UpdateVersionHandler(Activity act, boolean isShow) {
		this.context = act;
		this.isShow = isShow;
		SimpleMessageHandlerImpl messageHandler = null;
		if (isShow) {//如果在界面显示
			messageHandler = new LoadingDialogHandler(act, wsoGetLastestSoft) {
				@Override
				protected String getMessage() {
					return "正在查询新版本信息...";
				}
				@Override
				protected void doSuccess(WSOResponse<?> responses) {
					// Any exception in the check, such as a version string that Integer.valueOf
					// cannot parse, is dropped without a message.
					try {
						doCheckAndSkip();
					} catch(Exception e) {

					}
				}
				@Override
				protected void doIOError() {

				}
			};
		} else {
			messageHandler = new DummyMessageHandler(act, wsoGetLastestSoft) {
				@Override
				protected void doSuccess(WSOResponse<?> responses) {
					try {
						doCheckAndSkip();
					} catch(Exception e) {

					}
				}
			};
		}
		apkhandler = new SimpleHandler(messageHandler);
		wsoGetLastestSoft.setHandler(apkhandler);
	}

	public void doUpdate() {
		//调用更新服务
		wsoGetLastestSoft.getSoftInfo();
	}

	/**
	 * 检测并跳转到新页面
	 */
	private void doCheckAndSkip() {
		APKInfo info = wsoGetLastestSoft.getAPKResult();
		if (info != null && info.getUrl() != null) {
			Integer version = SystemEnv.getVersionCode();
			// Compares as integers: for example, an installed 12 against a server "13" gives a
			// negative result and opens the download screen, while equal or lower server versions
			// do not.
			if (version.compareTo(Integer.valueOf(info.getVersion())) < 0) {
				Intent intent = new Intent(context, DownloadAPKActivity.class);
				intent.putExtra("APKInfo", info);
				context.startActivity(intent);
			} else if (isShow) {
				doToast("当前版本已是最新");
			}
		} else if (isShow) {
			doToast("没有可更新版本");
		}
	}

	/**
	 * 弹出toast消息
	 * 
	 * @param text
	 */
	private void doToast(String text) {
		UIUtil.doToast(text);
	}
}
