/*
 * Request keyed by user code alone, which getParams returns.
 */
package com.soldatix.pms.webservice.service;

class LastCERequest extends WSORequest {
	public String UserCode;

	@Override
	protected String getParams() {
		return UserCode;
	}

}
