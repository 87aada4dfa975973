/*
 * Paged work log list; getParams joins UserCode, PageSize, then CurrentPage.
 */
package com.soldatix.pms.webservice.service;

/**
 * 
 * 
 * 我自己工作日志列表
 *
 */
class RequestWorkDiaryList  extends WSOPageRequest
{
	public String UserCode;
	
	@Override
	protected String getParams() 
	{
		return UserCode+PageSize+CurrentPage;
	}
}
