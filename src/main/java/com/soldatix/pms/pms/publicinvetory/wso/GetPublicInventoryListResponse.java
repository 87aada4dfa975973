/*
 * Paged response whose Result holds InventoryBean2 rows and whose TotalNum is read by
 * WSOGetPublicInventoryList.getSitePager.
 */
package com.soldatix.pms.pms.publicinvetory.wso;

import com.soldatix.pms.pms.publicinvetory.bean.InventoryBean2;
import com.soldatix.pms.webservice.service.WSOPageListResponse;

class GetPublicInventoryListResponse extends WSOPageListResponse<InventoryBean2> {
	private static final long serialVersionUID = 6658620498169888230L;
}
