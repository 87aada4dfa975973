/*
 * Request sent by WSOAddSiteArea; its parameter string is the PID value alone.
 */
package com.soldatix.pms.pms.report.wso;

import com.soldatix.pms.webservice.service.WSORequest;

class RequestTJ_AddSiteArea extends WSORequest
{
	public String PID;//ID类型

	@Override
	protected String getParams() {
		return PID;
	}
}
