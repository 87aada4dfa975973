/*
 * Paged response of ProTypeProvince_NVO entries, each holding a list of types and a list of
 * provinces.
 */
package com.soldatix.pms.webservice.service;

/**
 * 
* 类    名：ProTypeProvince_NReponse 
* 功能描述：
 */
class ProTypeProvince_NReponse extends WSOPageListResponse<ProTypeProvince_NVO>
{

	private static final long serialVersionUID = -3441977159229595404L;

}
