/*
 * Paged outbox query; getParams joins UserCode, CurrentPage and PageSize.
 */
package com.soldatix.pms.webservice.service;

/**
 * 
* 类    名：OutboxRequest 
* 功能描述：
 */
class OutboxRequest extends WSOPageRequest
{

	public String UserCode;
	@Override
	protected String getParams()
	{
		return UserCode+CurrentPage+PageSize;
	}
	

}
