/*
 * Paged inbox request; getParams joins UserCode, the inherited CurrentPage, then PageSize.
 */
package com.soldatix.pms.webservice.service;

class InboxRequest extends WSOPageRequest {
	public String UserCode;

	@Override
	protected String getParams() {
		return UserCode + CurrentPage + PageSize;
	}

}
