/*
 * Request by user code and FRID; getParams puts UserCode first, opposite to declaration order.
 */
package com.soldatix.pms.webservice.service;

class AuditInfoRequest extends WSORequest {
	public String FRID;
	public String UserCode;

	@Override
	protected String getParams() {
		return UserCode + FRID;
	}
}
