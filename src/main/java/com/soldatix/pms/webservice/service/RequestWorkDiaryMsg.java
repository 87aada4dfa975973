/*
 * Work log detail request whose getParams is D_ID alone.
 */
package com.soldatix.pms.webservice.service;

/**
 * 
 * 
 * 工作日志请求
 */
class RequestWorkDiaryMsg extends WSORequest
{
	public String D_ID;//工作日志id
	@Override
	protected String getParams() 
	{
		return D_ID;
	}
}
