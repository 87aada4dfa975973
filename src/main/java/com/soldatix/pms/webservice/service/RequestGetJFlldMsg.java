/*
 * Detail request whose getParams is the JFlld_ID value alone.
 */
package com.soldatix.pms.webservice.service;

class RequestGetJFlldMsg extends WSORequest
{
	/**
	 * 	JFlld_ID 金飞令id
	 */
	public String JFlld_ID;
	@Override
	protected String getParams() 
	{
		return JFlld_ID;
	}
}
