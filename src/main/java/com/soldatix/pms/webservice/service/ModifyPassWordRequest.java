/*
 * Holds a password change request; getParams joins UserCode, the old password and NewPWD in that
 * order.
 */
package com.soldatix.pms.webservice.service;

/**
 * 
* 类    名：ModifyPassWordRequest 
* 功能描述：
 */
class ModifyPassWordRequest extends WSORequest
{

	public String UserCode ;
	/**
	 * 旧密码
	 */
	public String UserPWD ;
	public String NewPWD ;	
	
	@Override
	protected String getParams()
	{
		return UserCode + UserPWD + NewPWD;
	}

}
