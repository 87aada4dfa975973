/*
 * Paged outbound-list query; getParams concatenates only UserCode, CurrentPage and PageSize,
 * leaving ProName, ProCode, Storage and LSCode out of it.
 */
package com.soldatix.pms.pms.publicinvetory.wso;

import com.soldatix.pms.webservice.service.WSOPageRequest;

class GetOutListRequest extends WSOPageRequest {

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
