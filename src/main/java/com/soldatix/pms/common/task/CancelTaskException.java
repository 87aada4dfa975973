/*
 * Exception type that signals a task was cancelled on purpose; SimpleTask catches it, logs it and
 * leaves the result status as it was.
 */
package com.soldatix.pms.common.task;

/**
 * 自定义取消任务异常
 */
public class CancelTaskException extends TaskException {
	private static final long serialVersionUID = 5695267501247974424L;
}
