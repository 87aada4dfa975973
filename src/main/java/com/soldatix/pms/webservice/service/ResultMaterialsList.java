/*
 * Paged response whose list entries are Material entities.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.Material;

/**
 * 申报材料单列表
 *
 */
class ResultMaterialsList  extends WSOPageListResponse<Material>
{

	private static final long serialVersionUID = -7334379469328278096L;

}
