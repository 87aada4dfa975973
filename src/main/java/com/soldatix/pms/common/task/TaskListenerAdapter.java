/*
 * Turns the single onPostExecute callback into per-outcome hooks. A subclass implements onSuccess,
 * the three error handlers and an onError gate, and the rest of TaskListener defaults to empty
 * methods.
 */
package com.soldatix.pms.common.task;

/**
 * TaskListener适配器，简化接口方法
 */
public abstract class TaskListenerAdapter implements TaskListener {
	@Override
	public abstract String getName(Object tagObject);
	// 任务取消后回调
	@Override
	public void onCancelled(GenericTask task, Object tagObject) {
	}
	
	/**
	 * 主要根据Task执行，调用不同的方法
	 */
	@Override
	public void onPostExecute(GenericTask task, TaskResult taskResult,
			Object tagObject) {
		// 获取结果状态
		TaskResult.Status status = taskResult.getStatus();
		// 获取错误码
		Integer errorCode = taskResult.getItem().getErrorCode();
		// 获取错误信息
		String errorMessage = taskResult.getItem().getErrorMessage();
		// A SUCCESS status that still carries an error code goes to onLocalError instead of
		// onSuccess.
		if (status == TaskResult.Status.SUCCESS) { // 服务端成功
			if (errorCode != null) { 	// 本地发生约束错误提示(这个错误提示不用弹出对话框)
				onLocalError(errorCode, errorMessage, tagObject);
			} else {
				onSuccess(taskResult.getItem(), tagObject);
			}
		} else { 						// 发生了其他错误
			// If onError returns false, the result is dropped and no specific error handler runs.
			if (!onError(taskResult, tagObject))
				return;
			if (status == TaskResult.Status.NETERROR) { // 1:网络错误，2:服务器端错误 3:本地错误
				onNetworkError(tagObject);
			} else if (status == TaskResult.Status.SERVERERROR) {
				onServerError(tagObject);
			} else if (status == TaskResult.Status.LOCALERROR) {
				// The item's error code and message are passed on and may be null for errors
				// raised by exceptions.
				onLocalError(errorCode, errorMessage, tagObject);
			}
		}
	}
	
	/**
	 * Hooks called only from onPostExecute, each for exactly one outcome.
	 */
	protected abstract void onSuccess(TaskResult.TaskResultItem paramItem, Object paramTag);

	protected abstract void onLocalError(Integer errorCode, String errorMessage, Object tagObject);
	
	protected abstract void onServerError(Object tagObject);
	
	protected abstract void onNetworkError(Object tagObject);
	
	protected abstract boolean onError(TaskResult taskResult, Object tagObject);
	
	// 进度更新时调用方法
	@Override
	public void onProgressUpdate(GenericTask task, Object paramValue, Object tagObject) {
	}
	
	@Override
	public void onPreExecute(GenericTask task, Object tagObject) {
	}
}
