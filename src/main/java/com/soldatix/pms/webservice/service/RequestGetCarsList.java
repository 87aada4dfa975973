/*
 * Car list request whose getParams is UserCode alone.
 */
package com.soldatix.pms.webservice.service;

/**
 * 
 * 获得公司车列表
 */
class RequestGetCarsList extends WSORequest
{
	public String UserCode;
	
	@Override
	protected String getParams() 
	{
		return UserCode;
	}
}
