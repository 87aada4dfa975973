/*
 * Response whose result type is the MaterialNameSpec entity.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.MaterialNameSpec;

class GetMaterialTypeResponse extends WSOResponse<MaterialNameSpec> {
	private static final long serialVersionUID = 1L;

}
