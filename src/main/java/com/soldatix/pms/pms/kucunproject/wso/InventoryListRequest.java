/*
 * Paged inventory request filtered by storage and device; only the user code and paging values
 * feed getParams.
 */
package com.soldatix.pms.pms.kucunproject.wso;

import com.soldatix.pms.webservice.service.WSOPageRequest;

class InventoryListRequest extends WSOPageRequest {

	public String UserCode;
	public String Storage;
	public String Device;
	
	@Override
	protected String getParams() {
		return UserCode + CurrentPage +PageSize;
		
	}


}
