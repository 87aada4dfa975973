/*
 * Delete request whose getParams is the comma-separated SKIDList string exactly as given.
 */
package com.soldatix.pms.webservice.service;

class RequstDelSiteKeyPoint extends WSORequest
{
	/**
	 * SKIDList<br>需要删除的记录的SKID<br>以逗号分隔，格式：SKID1,SKID2
	 */
	public String SKIDList;
	
	@Override
	protected String getParams()
	{
		return SKIDList;
	}
}
