/*
 * Paged response whose list entries are OACommissionListVO matter records.
 */
package com.soldatix.pms.webservice.service;

/**
 * 
* 类    名：OACommissionListReponse 
* 功能描述：
 */
class OACommissionListReponse extends WSOPageListResponse<OACommissionListVO>
{

	private static final long serialVersionUID = -6554400128855939963L;
	
	
	

}
