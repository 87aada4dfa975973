/*
 * Request by flow id and store id, with flowId placed first by getParams.
 */
package com.soldatix.pms.webservice.service;

class GetHLMaterialRequest extends WSORequest{
	public String flowId;
	public String storeId;

	@Override
	protected String getParams() {
		return flowId + storeId;
	}
}
