/*
 * Request whose signed parameter string is UserCode alone.
 */
package com.soldatix.pms.webservice.service;

class SoftRequest extends WSORequest {
	public String UserCode;

	@Override
	protected String getParams() {
		return this.UserCode;
	}
}
