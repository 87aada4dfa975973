/*
 * Paged response whose list entries are NearbySiteVO records.
 */
package com.soldatix.pms.webservice.service;

/**
 * 
* 类    名：NearbySiteReponse 
* 功能描述：
 */
class NearbySiteReponse extends WSOPageListResponse<NearbySiteVO>
{

	private static final long serialVersionUID = 6658620498169888230L;
	
	
	

}
