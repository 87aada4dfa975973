/*
 * Request by user code and RCode, joined in that order.
 */
package com.soldatix.pms.webservice.service;

class MarkReadRequest extends WSORequest {
	public String UserCode;
	public String RCode;

	@Override
	protected String getParams() {
		return UserCode + RCode;
	}
}
