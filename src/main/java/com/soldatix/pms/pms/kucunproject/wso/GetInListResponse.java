/*
 * Typed paged response for the in-storage list call, holding GetInItem entries and a total count.
 */
package com.soldatix.pms.pms.kucunproject.wso;

import com.soldatix.pms.pms.kucunproject.bean.GetInItem;
import com.soldatix.pms.webservice.service.WSOPageListResponse;

class GetInListResponse extends WSOPageListResponse<GetInItem>{


	private static final long serialVersionUID = 6658620498169888230L;

}
