/*
 * Request with user code and string paging fields that have no defaults, so unset paging values
 * appear as "null" in the joined string.
 */
package com.soldatix.pms.webservice.service;

class GetDyMsgRequest extends WSORequest{

	public String UserCode;
	public String CurrentPage;
	public String PageSize;
	
	@Override
	protected String getParams() {
		return UserCode + CurrentPage + PageSize;
	}

}
