/*
 * Paged response whose Result holds GetInItem rows, read by WSOGetPublicInList when it builds its
 * pager.
 */
package com.soldatix.pms.pms.publicinvetory.wso;

import com.soldatix.pms.pms.kucunproject.bean.GetInItem;
import com.soldatix.pms.webservice.service.WSOPageListResponse;

class GetInListResponse extends WSOPageListResponse<GetInItem> {
	private static final long serialVersionUID = 6658620498169888230L;
}
