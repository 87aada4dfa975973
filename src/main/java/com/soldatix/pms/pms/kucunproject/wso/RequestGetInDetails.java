/*
 * Request for one in-storage record's details; its ID alone forms getParams.
 */
package com.soldatix.pms.pms.kucunproject.wso;

import com.soldatix.pms.webservice.service.WSORequest;

class RequestGetInDetails extends WSORequest {

	public String ID;
	
	
	@Override
	protected String getParams() {
		return ID;
	}

	
}
