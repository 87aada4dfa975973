/*
 * Error holder with a code and a message behind plain getters and setters; the code is a boxed
 * Integer, so it stays null until set.
 */
package com.soldatix.pms.webservice.service;

public class Error {

	private Integer ErrorCode;
	private String ErrorMessage;

	public Integer getErrorCode() {
		return ErrorCode;
	}

	public void setErrorCode(Integer errorCode) {
		ErrorCode = errorCode;
	}

	public String getErrorMessage() {
		return ErrorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		ErrorMessage = errorMessage;
	}
}
