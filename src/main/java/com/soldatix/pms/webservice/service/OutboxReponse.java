/*
 * Paged response whose list entries are OutboxVO sent-message entries.
 */
package com.soldatix.pms.webservice.service;

/**
 * 
* 类    名：OutboxReponse 
* 功能描述：
 */
class OutboxReponse extends WSOPageListResponse<OutboxVO>
{

	private static final long serialVersionUID = 6658620498169888230L;
	
	
	

}
