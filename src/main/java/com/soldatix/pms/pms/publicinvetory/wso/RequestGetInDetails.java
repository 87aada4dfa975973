/*
 * Request carrying one ID, which getParams returns unchanged as the parameter string.
 */
package com.soldatix.pms.pms.publicinvetory.wso;

import com.soldatix.pms.webservice.service.WSORequest;

class RequestGetInDetails extends WSORequest {

	public String ID;;
	@Override
	protected String getParams() {
		return ID;
	}

}
