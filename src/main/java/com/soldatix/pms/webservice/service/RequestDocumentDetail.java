/*
 * Requests the detail of one rectification order; getParams is D_ID alone.
 */
package com.soldatix.pms.webservice.service;

/**
 * 
 * 整改单详情请求
 */
class RequestDocumentDetail extends WSORequest
{
	public String D_ID;
	
	@Override
	protected String getParams() 
	{
		return D_ID;
	}
}
