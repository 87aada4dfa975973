/*
 * Typed paged response for the out-storage list call, holding GetOutItem entries and a total
 * count.
 */
package com.soldatix.pms.pms.kucunproject.wso;

import com.soldatix.pms.pms.kucunproject.bean.GetOutItem;
import com.soldatix.pms.webservice.service.WSOPageListResponse;

class GetOutListResponse extends WSOPageListResponse<GetOutItem>
{

	private static final long serialVersionUID = 6658620498169888230L;

}
