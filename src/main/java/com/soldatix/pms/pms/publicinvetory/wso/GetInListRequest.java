/*
 * Paged inbound-list query whose getParams joins only UserCode, CurrentPage and PageSize, e.g.
 * "u7", 2, 20 give "u7220".
 */
package com.soldatix.pms.pms.publicinvetory.wso;

import com.soldatix.pms.webservice.service.WSOPageRequest;

class GetInListRequest extends WSOPageRequest {

	public String UserCode;
	public String ProName;
	public String ProCode;
	public String Storage;
	public String LSCode;

	@Override
	protected String getParams() {
		return UserCode + CurrentPage + PageSize;
	}
}
