/*
 * Binding request with user code, IMEI, IMSI and an int IsValid; getParams appends IsValid as
 * digits, giving 0 when it is unset.
 */
package com.soldatix.pms.webservice.service;

class MobileBindRequest extends WSORequest {

	public String UserCode;
	public String IMEI;
	public String IMSI;
	public int IsValid;

	@Override
	protected String getParams() {
		return UserCode + IMEI + IMSI + IsValid;
	}
}
