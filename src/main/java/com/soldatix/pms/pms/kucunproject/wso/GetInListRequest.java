/*
 * Request body for the paged in-storage list call; getParams concatenates only the user code, page
 * and page size.
 */
package com.soldatix.pms.pms.kucunproject.wso;

import com.soldatix.pms.webservice.service.WSOPageRequest;

class GetInListRequest extends WSOPageRequest {

	public String UserCode;
	public String Storage;
	public String ProName;
	public String ProCode;
	public String LSCode;
	
	@Override
	protected String getParams() {
		// For example, user "u1" on page 2 with size 20 gives "u1220".
		return UserCode + CurrentPage +PageSize;
		
	}

}
