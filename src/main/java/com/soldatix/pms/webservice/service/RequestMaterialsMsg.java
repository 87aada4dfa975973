/*
 * Detail request whose getParams is the D_ID value alone.
 */
package com.soldatix.pms.webservice.service;

/**
 * 申报材料单明细
 **/
class RequestMaterialsMsg extends WSORequest
{
	public String D_ID;//材料单id
	@Override
	protected String getParams() 
	{
		return D_ID;
	}
}
