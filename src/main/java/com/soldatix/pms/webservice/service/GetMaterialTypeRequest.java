/*
 * Request by user code and project id, joined in that order.
 */
package com.soldatix.pms.webservice.service;

class GetMaterialTypeRequest extends WSORequest{
	public String UserCode;
	public String ProjectID;

	@Override
	protected String getParams() {
		return UserCode + ProjectID;
	}

}
