/*
 * Request whose getParams is the flowId value alone.
 */
package com.soldatix.pms.webservice.service;

class SPInfoGGKZMYGCRequest extends WSORequest
{
	public String flowId;

	@Override
	protected String getParams() 
	{
		return flowId;
	}

}
