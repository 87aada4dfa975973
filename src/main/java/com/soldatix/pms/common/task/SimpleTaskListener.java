/*
 * Listener that shows a short toast for each error type and leaves only onSuccess for subclasses
 * to write. Its task name combines the context's class name with the tag, which GenericTask uses
 * in its log lines.
 */
package com.soldatix.pms.common.task;

import android.content.Context;
import android.widget.Toast;

/**
 * 默认根据任务状态来回调对应的简单方法
 */
public abstract class SimpleTaskListener extends TaskListenerAdapter {
	/**
	 * Optional; without it no toast is shown and the name has no class prefix.
	 */
	private Context context = null;

	public SimpleTaskListener() {
	}

	public SimpleTaskListener(Context context) {
		setContext(context);
	}
	
	/**
	 * 要把弹出提示显示在那个屏幕上
	 */
	public void setContext(Context context) {
		this.context = context;
	}
	
	/**
	 * 显示任务的名称
	 */
	@Override
	public String getName(Object tagObject) {
		// For example, an activity class MainActivity with tag "load" gives "MainActivity--load".
		// With neither set, the name is an empty string, which GenericTask.log uses as is.
		StringBuilder sb = new StringBuilder();
		if (context != null) {
			sb.append(context.getClass().getSimpleName());
		}
		if (tagObject != null) {
			sb.append("--" + tagObject.toString());
		}
		return sb.toString();
	}
	
	/**
	 * 网络错误时显示的错误提示
	 */
	@Override
	protected void onNetworkError(Object tagObject) {
		toast("发生网络错误");
	}
	
	private void toast(String message) {
		// Toasts need a Context, so without one the message is dropped.
		if (context != null) {
			Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	protected void onServerError(Object tagObject) {
		toast("调用服务器发生错误");
	}
	
	@Override
	protected void onLocalError(Integer errorCode, String errorMessage,	Object tagObject) {
		toast("对不起，系统发生错误:" + errorMessage);
	}
	
	// 返回true，按错误类型提示所有错误
	@Override
	protected boolean onError(TaskResult taskResult, Object tagObject) {
		// Returning true lets TaskListenerAdapter go on to the handler for the specific error
		// status.
		return true;
	}
	
	/**
	 * Task执行成功后回调，子类应实现处理
	 */
	@Override
	protected abstract void onSuccess(TaskResult.TaskResultItem resultItem, Object tagObject);
	
}
