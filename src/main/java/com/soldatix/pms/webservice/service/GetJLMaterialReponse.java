/*
 * Page-list response of MaterialForLend entities, built the same way as GetHLMaterialReponse.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.MaterialForLend;

class GetJLMaterialReponse extends WSOPageListResponse<MaterialForLend>{
	private static final long serialVersionUID = -3441977159229595404L;
}
