/*
 * Paged list response for the first requisition list call, with each entry parsed into an
 * ApplyItem.
 */
package com.soldatix.pms.pms.replenishmaterial.wso;

import com.soldatix.pms.pms.replenishmaterial.bean.ApplyItem;
import com.soldatix.pms.webservice.service.WSOPageListResponse;

/* 领料 申领单列表返回 （两种情况）  */

class Apply1ListResponse extends WSOPageListResponse<ApplyItem> {
	private static final long serialVersionUID = 6658620498169888230L;


}
