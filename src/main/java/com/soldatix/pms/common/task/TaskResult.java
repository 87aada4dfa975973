/*
 * Result of one task run: a Status for how it ended plus an item with the data, error fields and
 * the originating request. SimpleTask creates it, executeTask fills the item, and
 * TaskListenerAdapter routes on the status.
 */
package com.soldatix.pms.common.task;

/**
 * 任务结果
 */
public class TaskResult {

	/**
	 * Set by the constructor and may be changed later by SimpleTask's exception mapping.
	 */
	private Status status;
	private TaskResultItem item;
	
	public TaskResult(Status s, TaskResultItem resultItem) {
		this.setStatus(s);
		this.setItem(resultItem);
	}
	
	public void setItem(TaskResultItem resultItem) {
		this.item = resultItem;
	}
	
	public void setStatus(Status s) {
		status = s;
	}
	
	@Override
	public String toString() {
		StringBuilder buff = new StringBuilder();
		// Produces "status=...", a newline, "item=" and the item text, which GenericTask writes to
		// the log.
		buff.append("status=" + status.toString());
		buff.append("\n");
		buff.append("item=");
		if (item != null) {
			buff.append(item.toString());
		}
		buff.append("\n");
		return buff.toString();
	}

	// 成功
	// 服务端错误 	
	// 网络错误 	
	// 本地错误
	public static enum Status { SUCCESS, SERVERERROR, NETERROR, LOCALERROR };

	public Status getStatus() {
		return status;
	}

	public TaskResultItem getItem() {
		return item;
	}
	
	/**
	 * 任务结果
	 */
	public static final class TaskResultItem {
		
		/**
		 * Error code set by the task; a non-null value under SUCCESS makes TaskListenerAdapter
		 * call onLocalError.
		 */
		private Integer errorCode;
		private String errorMessage;
		/**
		 * String form of the result, and the only value the item's toString prints.
		 */
		private String rawResult; 
		private Object result;
		/**
		 * Set by SimpleTask from the request that ran.
		 */
		private TaskRequest taskRequest;

		/** 返回结果中的错误代码 */
		public Integer getErrorCode() {
			return errorCode;
		}
		
		/** 返回结果中的错误代码 */
		public void setErrorCode(Integer errcode) {
			this.errorCode = errcode;
		}
		
		/** 返回结果中的错误信息 */
		public String getErrorMessage() {
			return errorMessage;
		}
		
		/** 返回结果中的错误信息 */
		public void setErrorMessage(String errorMessage) {
			this.errorMessage = errorMessage;
		}

		/** 得到解析后返回的结果 */
		public Object getResult() {
			return result;
		}
		
		public void setResult(Object result) {
			this.result = result;
		}
		
		/** 得到服务器返回的原始信息 */
		public String getRawResult() {
			return rawResult;
		}
		
		public void setRawResult(String rawResult) {
			this.rawResult = rawResult;
		}
		
		/** 该任务结果对应的任务请求参数 */
		public TaskRequest getTaskRequestParam() {
			return taskRequest;
		}

		public void setTaskReqeustParam(TaskRequest taskRequest) {
			this.taskRequest = taskRequest;
		}

		@Override
		public String toString() {
			StringBuilder buff = new StringBuilder();
			// The error lines are printed only when both code and message are set; for example,
			// code 3 with message "x" prints "erroCode=3", then "errorMessage=x".
			if (errorCode != null && errorMessage != null) {
				buff.append("erroCode=" + errorCode);
				buff.append("\n");
				buff.append("errorMessage=" + errorMessage);
			}
			buff.append("\n");
			buff.append("result=" + rawResult);
			return buff.toString();
		}
	}
}
