/*
 * Paged material list query; getParams joins UserCode, PageSize, then CurrentPage.
 */
package com.soldatix.pms.webservice.service;

/**
 * 申报材料单 记录列表
 **/
class RequestMaterialsList extends WSOPageRequest
{
	public String UserCode;
	@Override
	protected String getParams() 
	{
		return UserCode+PageSize+CurrentPage;
	}
}
