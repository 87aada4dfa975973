/*
 * Lets task code fail with an optional message without declaring it, since the class is unchecked.
 */
package com.soldatix.pms.common.task;

/**
 * 任务异常。非受检异常，任务执行中抛出后由SimpleTask按类型转换为结果状态。
 */
public class TaskException extends RuntimeException {

	private static final long serialVersionUID = -3580516546451435371L;

	public TaskException() {
		super();
	}

	public TaskException(String detailMessage) {
		super(detailMessage);
	}
}
