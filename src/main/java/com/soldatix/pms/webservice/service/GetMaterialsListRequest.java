/*
 * Paged request by user code; getParams puts PageSize before CurrentPage, unlike the other
 * WSOPageRequest subclasses here.
 */
package com.soldatix.pms.webservice.service;

class GetMaterialsListRequest extends WSOPageRequest{
	
	public String UserCode;
	
	@Override
	protected String getParams() {
		return UserCode + PageSize + CurrentPage;
	}


}
