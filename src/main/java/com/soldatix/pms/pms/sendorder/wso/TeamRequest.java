/*
 * Team lookup request whose parameter string is the user code followed by the project id.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.webservice.service.WSORequest;

class TeamRequest extends WSORequest {

	public String ProjectID;
	public String UserCode;

	@Override
	protected String getParams() {
		// Plain concatenation with no separator: UserCode "u1" and ProjectID "p9" give "u1p9", and
		// a null field appears as the text "null".
		return UserCode + ProjectID;
	}

}
