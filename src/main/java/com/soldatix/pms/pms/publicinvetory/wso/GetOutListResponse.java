/*
 * Paged response whose Result holds GetOutItem rows, with the same serialVersionUID as the other
 * list responses.
 */
package com.soldatix.pms.pms.publicinvetory.wso;

import com.soldatix.pms.pms.kucunproject.bean.GetOutItem;
import com.soldatix.pms.webservice.service.WSOPageListResponse;

class GetOutListResponse extends WSOPageListResponse<GetOutItem> {
	private static final long serialVersionUID = 6658620498169888230L;
}
