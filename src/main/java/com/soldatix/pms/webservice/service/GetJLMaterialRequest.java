/*
 * Request by flow id then store id, concatenated in that order.
 */
package com.soldatix.pms.webservice.service;

class GetJLMaterialRequest extends WSORequest{
	public String flowId;
	public String storeId;

	@Override
	protected String getParams() {
		return flowId + storeId;
	}
}
