/*
 * Project search by year, province, type and name; it extends the non-paged WSORequest.
 */
package com.soldatix.pms.webservice.service;

/**
 * 
* 类    名：ProjectListNewRequest 
* 功能描述：
 */
class ProjectListNewRequest extends WSORequest
{
	public String Project_Year ;
	public String Project_Province ;
	public String Project_Type ;
	public String Project_Name ;
	public String UserCode ;
	public String SType ;
	
	/**
	 * Paging is declared here as strings that default to page 1 of 20. getParams places
	 * Project_Name after SType, not in field order.
	 */
	public String CurrentPage ="1";
	public String PageSize ="20";
	
	@Override
	protected String getParams() 
	{
		return Project_Year+Project_Province+Project_Type+UserCode+SType
		+Project_Name+CurrentPage+PageSize ;
	}
	

}
