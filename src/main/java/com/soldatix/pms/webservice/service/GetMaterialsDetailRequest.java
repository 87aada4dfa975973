/*
 * Request carrying only L_ID, which getParams returns unchanged.
 */
package com.soldatix.pms.webservice.service;

class GetMaterialsDetailRequest extends WSORequest{

	public String L_ID;
	

	@Override
	protected String getParams() {
		return L_ID;
	}

}
