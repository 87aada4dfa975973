/*
 * Non-paged request whose getParams is just UserCode, or null when it is unset.
 */
package com.soldatix.pms.webservice.service;

/**
 * 
* 类    名：ProTypeProvince_NRequest 
* 功能描述：
 */
class ProTypeProvince_NRequest extends WSORequest
{
	public String UserCode ;

	@Override
	protected String getParams()
	{
		return UserCode;
	}

	

	


}
