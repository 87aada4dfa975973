/*
 * Page-list response whose elements are LegacyVO records.
 */
package com.soldatix.pms.webservice.service;

class LegacyReponse extends WSOPageListResponse<LegacyVO> {

	private static final long serialVersionUID = -8493336802357000825L;
}
