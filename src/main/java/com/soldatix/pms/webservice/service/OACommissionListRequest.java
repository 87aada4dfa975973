package com.soldatix.pms.webservice.service;

/**
 * 
* 类    名：OACommissionListRequest 
* 功能描述：
 */
class OACommissionListRequest extends WSOPageRequest
{

	/**
	 * C_State is an int, so left unset it sends 0, the all-records value.
	 */
	public String UserCode ;
	/**
	 * "0"全部 
	 * "1"未处理
	 * "2"已处理
	 */
	public int C_State ;
	
	
	

}
