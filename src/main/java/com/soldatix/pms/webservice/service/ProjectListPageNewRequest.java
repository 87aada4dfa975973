/*
 * Paged project query by year, province and type. Unlike ProjectListNewRequest, it has no name
 * filter and takes its paging from WSOPageRequest.
 */
package com.soldatix.pms.webservice.service;

/**
 * 
* 类    名：ProjectListPageNewRequest 
* 功能描述：
 */
class ProjectListPageNewRequest extends WSOPageRequest
{
	public String Project_Year ;
	public String Project_Province ;
	public String Project_Type ;
	public String UserCode ;
	public String SType ;
	@Override
	protected String getParams() 
	{
		return Project_Year+Project_Province+Project_Type+UserCode+SType+CurrentPage+PageSize;
	}
	

}
