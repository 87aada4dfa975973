/*
 * Response type for a password change, carrying an untyped Object payload through WSOResponse.
 */
package com.soldatix.pms.webservice.service;

/**
 * 
* 类    名：ModifyPassWordReponse 
* 功能描述：
 */
class ModifyPassWordReponse  extends WSOResponse<Object>
{

	private static final long serialVersionUID = -271749418219272941L;
	
}
