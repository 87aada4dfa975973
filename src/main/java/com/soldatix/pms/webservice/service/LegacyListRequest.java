/*
 * Paged request by user code and site id, followed by the inherited CurrentPage and PageSize.
 */
package com.soldatix.pms.webservice.service;

class LegacyListRequest extends WSOPageRequest {
	public String UserCode;
	public String Site_ID;

	@Override
	protected String getParams() {
		return UserCode + Site_ID + CurrentPage + PageSize;
	}
}
