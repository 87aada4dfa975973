/*
 * Paged inventory query; getParams uses UserCode, CurrentPage and PageSize, so Device and Storage
 * do not change it.
 */
package com.soldatix.pms.pms.publicinvetory.wso;

import com.soldatix.pms.webservice.service.WSOPageRequest;

class PublicInventoryListRequest extends WSOPageRequest {

	public String UserCode;
	public String Device;
	public String Storage;

	@Override
	protected String getParams() {
		return UserCode + CurrentPage + PageSize;
	}
}
