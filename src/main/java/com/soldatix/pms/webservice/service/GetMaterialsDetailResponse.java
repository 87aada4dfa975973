/*
 * Page-list response whose elements are MaterialDetails entities.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.MaterialDetails;

class GetMaterialsDetailResponse extends WSOPageListResponse<MaterialDetails> {
	private static final long serialVersionUID = 1L;

}
