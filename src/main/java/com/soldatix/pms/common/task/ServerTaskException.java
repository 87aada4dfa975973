/*
 * Server-failure exception; SimpleTask catches it during executeTask and sets the result status to
 * SERVERERROR.
 */
package com.soldatix.pms.common.task;

/**
 * 服务端任务异常
 */
public class ServerTaskException extends TaskException {
	private static final long serialVersionUID = -5004085070190972915L;

	public ServerTaskException() {
	}

	public ServerTaskException(String detailMessage) {
		super(detailMessage);
	}
	
}
