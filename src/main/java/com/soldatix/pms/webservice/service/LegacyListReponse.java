/*
 * Page-list response whose elements are Legacy entities.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.Legacy;

class LegacyListReponse extends WSOPageListResponse<Legacy> {

	private static final long serialVersionUID = 6658620498169888230L;

}
