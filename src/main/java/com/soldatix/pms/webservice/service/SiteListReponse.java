/*
 * Paged response whose list entries are SiteListVO records.
 */
package com.soldatix.pms.webservice.service;

/**
 * 
* 类    名：SiteListReponse 
* 功能描述：
 */
class SiteListReponse extends WSOPageListResponse<SiteListVO>
{

	private static final long serialVersionUID = 6658620498169888230L;
}
