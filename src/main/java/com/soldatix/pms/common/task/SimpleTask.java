/*
 * Turns the generic background step into a single executeTask call on the first request. It builds
 * a result that starts as SUCCESS and downgrades the status from the exception thrown. Subclasses
 * only fill the result item and throw.
 */
package com.soldatix.pms.common.task;

import java.io.IOException;

/**
 * 简单任务，所有任务都应继承这个任务
 */
public abstract class SimpleTask extends GenericTask {

	@Override
	protected final TaskResult _doInBackground(TaskRequest... requests) {
		TaskResult.TaskResultItem resultItem = new TaskResult.TaskResultItem();
		// The status begins as SUCCESS and changes only when executeTask throws.
		TaskResult taskResult = new TaskResult(TaskResult.Status.SUCCESS, resultItem);
		
		// With no request, executeTask is skipped and a SUCCESS result with an empty item is
		// returned; any requests after the first are ignored.
		if (requests != null && requests.length > 0) {
			TaskRequest request = requests[0];
			
			// Attaches the request to the item so listeners can see which parameters produced the
			// result.
			resultItem.setTaskReqeustParam(request);
			_doInBackground(request, taskResult);
		}
		return taskResult;
	}
	
	/**
	 * 执行任务，并根据发生的异常设置结果状态
	 */
	private final void _doInBackground(TaskRequest taskRequest, TaskResult taskResult) {
		// Catch order matters: IOException maps to NETERROR, ServerTaskException to SERVERERROR,
		// CancelTaskException keeps the current status, and any other exception maps to
		// LOCALERROR.
		try {
			executeTask(taskRequest, taskResult.getItem());
		} catch (IOException e) {
			// IO读取异常，即网络错误
			log("执行发生IO错误:" + e.getLocalizedMessage());
			taskResult.setStatus(TaskResult.Status.NETERROR);
		} catch (ServerTaskException e) {
			// 服务端错误
			log("执行发生服务器端错误:" + e.getLocalizedMessage());
			taskResult.setStatus(TaskResult.Status.SERVERERROR);
		} catch (CancelTaskException e) {
			// 主动取消
			log("取消任务");
		} catch (Exception e) {
			log("执行发生错误:" + e.getLocalizedMessage());
			// 任何其他异常，本地错误
			taskResult.setStatus(TaskResult.Status.LOCALERROR);
		}
	}

	/**
	 * 执行任务
	 * 
	 * @param taskRequest
	 * @param resultItem
	 * @throws IOException
	 */
	protected abstract void executeTask(TaskRequest taskRequest, TaskResult.TaskResultItem resultItem) throws IOException;
}
