/*
 * Request carrying only a flow id, returned as is by getParams.
 */
package com.soldatix.pms.webservice.service;

class GetInfoByFlowIdRequest extends WSORequest{
	public String flowId;

	@Override
	protected String getParams() {
		return flowId;
	}
}
