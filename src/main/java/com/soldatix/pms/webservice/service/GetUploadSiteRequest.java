/*
 * Paged request by user code; getParams appends the inherited CurrentPage, then PageSize.
 */
package com.soldatix.pms.webservice.service;

class GetUploadSiteRequest extends WSOPageRequest{
	
	public String UserCode;

	@Override
	protected String getParams() {
		return UserCode + CurrentPage + PageSize;
	}

}
