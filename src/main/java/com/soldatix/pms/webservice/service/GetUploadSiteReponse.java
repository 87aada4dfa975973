/*
 * Page-list response whose elements are GetUploadSiteVO records.
 */
package com.soldatix.pms.webservice.service;

class GetUploadSiteReponse extends WSOPageListResponse<GetUploadSiteVO> {
	
	private static final long serialVersionUID = 894527878763446038L;

}
