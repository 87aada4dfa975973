/*
 * Paged nearby-site query by coordinates and radius; getParams puts the filters first and the
 * paging values last, and any unset string field appears as null.
 */
package com.soldatix.pms.webservice.service;

/**
 * 
* 类    名：NearbySiteRequest 
* 功能描述：
 */
class NearbySiteRequest extends WSOPageRequest
{
	public String UserCode ;
	public double Lng ;
	public double Lat ;
	public int Radius ;
	public String SType ;
	public int Type = 0;
	public String Site_Name ;
	@Override
	protected String getParams()
	{
		return UserCode+Lng+Lat+Radius+SType+Type+Site_Name+CurrentPage+PageSize;
	}
}
