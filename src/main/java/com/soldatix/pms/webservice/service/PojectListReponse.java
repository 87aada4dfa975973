/*
 * Paged response whose list entries are PojectListVO project records.
 */
package com.soldatix.pms.webservice.service;

/**
 * 
* 类    名：PojectListReponse 
* 功能描述：
 */
class PojectListReponse extends WSOPageListResponse<PojectListVO>
{

	private static final long serialVersionUID = -3441977159229595404L;
}
