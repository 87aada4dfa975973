package com.soldatix.pms.webservice.service;

class RequestCheckedJFlld extends WSORequest
{
	/**
	 * 	JFlld_ID 金飞令id， JFlld_State  签署结果， SHDESC  拒绝理由
	 */
	public String JFlld_ID;
	public String JFlld_State;
	public String SHDESC;
	/**
	 * Joins JFlld_ID, JFlld_State and SHDESC, and a null SHDESC adds "null".
	 */
	@Override
	protected String getParams() 
	{
		return JFlld_ID+JFlld_State+SHDESC;
	}
}
