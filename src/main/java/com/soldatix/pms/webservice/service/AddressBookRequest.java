/*
 * Request keyed only by user code, which getParams returns unchanged.
 */
package com.soldatix.pms.webservice.service;

class AddressBookRequest extends WSORequest {
	public String UserCode;

	@Override
	protected String getParams() {
		return UserCode;
	}

}
