/*
 * Paged project statistics query; getParams joins UserCode, year, DictCode and Project_Id, then
 * CurrentPage and PageSize.
 */
package com.soldatix.pms.webservice.service;

/**
 * 
* 类    名：ProjectStaticRequest 
* 功能描述：
 */
class ProjectStaticRequest extends WSOPageRequest
{
	public String UserCode ;
	public String year ;
	public String DictCode ;
	public String Project_Id ;
	@Override
	protected String getParams()
	{
		return UserCode+year+DictCode+Project_Id+CurrentPage+PageSize;
	}
	

}
