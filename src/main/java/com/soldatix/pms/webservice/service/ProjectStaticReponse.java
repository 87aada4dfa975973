/*
 * Paged response whose list entries are ProjectStaticVO progress summaries.
 */
package com.soldatix.pms.webservice.service;

/**
 * 
* 类    名：ProjectStaticReponse 
* 功能描述：
 */
class ProjectStaticReponse extends WSOPageListResponse<ProjectStaticVO>
{

	private static final long serialVersionUID = 6658620498169888230L;

}
