/*
 * Page-list response whose elements are Materials entities.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.Materials;

class GetMaterialsListResponse extends WSOPageListResponse<Materials> {
	private static final long serialVersionUID = 1L;

}
