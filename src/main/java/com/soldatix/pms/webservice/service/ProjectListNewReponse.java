/*
 * Paged response whose list entries are ProjectListNewVO records with an id, a name and a code.
 */
package com.soldatix.pms.webservice.service;

/**
 * 
* 类    名：ProjectListNewReponse 
* 功能描述：
 */
class ProjectListNewReponse extends WSOPageListResponse<ProjectListNewVO>
{

	private static final long serialVersionUID = -3441977159229595404L;


}
