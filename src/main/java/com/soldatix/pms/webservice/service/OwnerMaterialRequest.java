/*
 * Paged list request keyed by UserCode; getParams puts PageSize before CurrentPage, unlike
 * NoticeRequest and OutboxRequest.
 */
package com.soldatix.pms.webservice.service;

/**
 * 金飞令列表的请求
 * 类    名：OwnerMaterialRequest 
* 功能描述：
 */
class OwnerMaterialRequest extends WSOPageRequest
{
	public String UserCode ;
	@Override
	protected String getParams() 
	{
		return UserCode+PageSize+CurrentPage;
	}

	
}
