/*
 * Project list request whose getParams joins user code and project name, e.g. "u1" and "abc" give
 * "u1abc".
 */
package com.soldatix.pms.pms.kucunproject.wso;

import com.soldatix.pms.webservice.service.WSORequest;

class ProjectListRequest extends WSORequest {

	public String UserCode;
	public String ProName;
		
	@Override
	protected String getParams() {
		return UserCode+ProName;
	}

	
}
