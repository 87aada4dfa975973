/*
 * List request with its own int paging: PageSize defaults to 20 and PageIndex to 0. getParams
 * appends UserCode and the paging values after the filters.
 */
package com.soldatix.pms.webservice.service;

class SHListRequest extends WSORequest
{
	public int PageSize =20;
	public int PageIndex;
	public String flowType;
	public String returnStatus;//是否销单，0表示未销单 1表示已销单
	public String UserCode;
	public String projectYear;
	public String spStatus;
	@Override
	protected String getParams() 
	{
		return projectYear+flowType+returnStatus+spStatus+UserCode+PageSize+PageIndex;
	}

}
