/*
 * Local-failure exception; SimpleTask has no separate case for it, so it ends up as a LOCALERROR
 * status.
 */
package com.soldatix.pms.common.task;

/**
 * 本地任务异常
 */
public class LocalTaskException extends TaskException {
	private static final long serialVersionUID = 7551253997637252621L;
	
	public LocalTaskException() {
	}

	public LocalTaskException(String detailMessage) {
		super(detailMessage);
	}
	
}
