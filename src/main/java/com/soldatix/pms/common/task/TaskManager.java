package com.soldatix.pms.common.task;

/**
 * 任务管理：观察者通知标志。
 */
public class TaskManager {

	/** 取消全部任务的通知标志，GenericTask.update收到后取消正在运行的任务 */
	public static final int CANCEL_ALL = 1;
}
