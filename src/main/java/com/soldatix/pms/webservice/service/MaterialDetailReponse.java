/*
 * Page-list response whose elements are MaterialForLend entities.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.MaterialForLend;

class MaterialDetailReponse extends WSOPageListResponse<MaterialForLend>{
	private static final long serialVersionUID = -3441977159229595404L;
}
