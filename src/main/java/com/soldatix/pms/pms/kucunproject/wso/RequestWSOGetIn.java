/*
 * In-storage confirm request; getParams joins user code and ID, so Remarks is sent but not part of
 * it.
 */
package com.soldatix.pms.pms.kucunproject.wso;

import com.soldatix.pms.webservice.service.WSORequest;

class RequestWSOGetIn extends WSORequest {

	public String UserCode;
	public String ID;
	public String Remarks;
	
	@Override
	protected String getParams() {
		return UserCode + ID;
	}


}
