/*
 * Paged project list query; getParams joins UserCode, Project_Type, SType and Type before the
 * paging values.
 */
package com.soldatix.pms.webservice.service;

/**
 * 
* 类    名：PojectListRequest 
* 功能描述：
 */
class PojectListRequest extends WSOPageRequest
{
	/**
	 * 空查全部项目、"FC"新建风电、"BSP“变压器、”SVG“SVG项目
	 */
	public String Project_Type ;
	/**
	 * 登录账号
	 */
	public String UserCode;
	public String SType;
	public int Type =0;
	@Override
	protected String getParams()
	{
		
		return UserCode+Project_Type+SType+Type+CurrentPage+PageSize;
	}
}
