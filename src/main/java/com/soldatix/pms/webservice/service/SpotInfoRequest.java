/*
 * Request signed over UserCode followed directly by SKID, with no separator.
 */
package com.soldatix.pms.webservice.service;

class SpotInfoRequest extends WSORequest {
	public String UserCode;
	public String SKID;

	@Override
	protected String getParams() {
		return this.UserCode + this.SKID;
	}
}
