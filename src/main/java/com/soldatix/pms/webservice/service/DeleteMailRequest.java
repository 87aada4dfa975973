/*
 * Request by user code, item ID and DelType, which getParams joins in that order.
 */
package com.soldatix.pms.webservice.service;

class DeleteMailRequest extends WSORequest {
	public String UserCode;
	public String ID;
	public String DelType;

	@Override
	protected String getParams() {
		return UserCode + ID + DelType;
	}
}
