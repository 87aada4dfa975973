package com.soldatix.pms.common.task;

/**
 * 任务监听类
 */
public interface TaskListener {
	/**
	 * 该Task发送给其监听器的描述
	 */
	public String getName(Object tagObject);
	/**
	 * 任务取消时，执行这个方法
	 */
	public void onCancelled(GenericTask task, Object tagObject);
	/**
	 * 任务执行完毕后，会执行这个方法
	 */
	public void onPostExecute(GenericTask task, TaskResult taskResult, Object tagObject);
	/**
	 * 任务执行前，会执行这个方法
	 */
	public void onPreExecute(GenericTask task, Object tagObject);
	
	/**
	 * 任务进度更新时，会执行这个方法
	 */
	public void onProgressUpdate(GenericTask task, Object flag,	Object tagObject);
}
