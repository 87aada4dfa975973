/*
 * Request by user code and flow id, joined in that order.
 */
package com.soldatix.pms.webservice.service;

class KeyPointInfoRequest extends WSORequest {

	public String UserCode;
	public String FlowID;

	@Override
	protected String getParams() {
		return UserCode + FlowID;
	}
}
