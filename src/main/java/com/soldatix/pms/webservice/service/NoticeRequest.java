/*
 * Paged notice query; IsRead defaults to 0 and follows UserCode in the getParams string.
 */
package com.soldatix.pms.webservice.service;

/**
 * 
* 类    名：NoticeRequest 
* 功能描述：
 */
class NoticeRequest extends WSOPageRequest
{
	public String UserCode ;
	public int IsRead = 0 ;
	@Override
	protected String getParams() 
	{
		return UserCode+IsRead+CurrentPage+PageSize;
	}

	
}
