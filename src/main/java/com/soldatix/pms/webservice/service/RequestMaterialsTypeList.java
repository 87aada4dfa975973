/*
 * Material type request without paging; getParams joins UserCode, then ProjectID.
 */
package com.soldatix.pms.webservice.service;

/**
 * 
 * 
 * 
 * 材料类型列表
 *
 */
class RequestMaterialsTypeList extends WSORequest
{
	public String UserCode;
	public String ProjectID;
	@Override
	protected String getParams() 
	{
		return UserCode+ProjectID;
	}
}
