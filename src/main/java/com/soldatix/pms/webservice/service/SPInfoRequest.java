/*
 * Request whose getParams is projectId alone, or null when unset.
 */
package com.soldatix.pms.webservice.service;

class SPInfoRequest extends WSORequest
{
	public String projectId ;
	
	@Override
	protected String getParams() 
	{
		return projectId;
	}

}
