/*
 * Request keyed by user code alone; getParams returns it as is.
 */
package com.soldatix.pms.webservice.service;

class DictRequest extends WSORequest {
	public String UserCode;

	@Override
	protected String getParams() {
		return UserCode;
	}

}
