/*
 * Paged list response for the requisition supply detail call; WSOGetMaterialDetail reads only its
 * first entry.
 */
package com.soldatix.pms.pms.replenishmaterial.wso;

import com.soldatix.pms.pms.replenishmaterial.bean.MaterialDetail;
import com.soldatix.pms.webservice.service.WSOPageListResponse;

/* 材料申领  申领单供应物品详情*/
class MaterialDetailResponse extends WSOPageListResponse<MaterialDetail> {
	private static final long serialVersionUID = 6658620498169888230L;

}
