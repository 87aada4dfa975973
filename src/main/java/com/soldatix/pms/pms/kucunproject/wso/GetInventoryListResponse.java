/*
 * Typed paged response for the total-inventory call, holding InventoryBean entries and a total
 * count.
 */
package com.soldatix.pms.pms.kucunproject.wso;

import com.soldatix.pms.pms.kucunproject.bean.InventoryBean;
import com.soldatix.pms.webservice.service.WSOPageListResponse;

class GetInventoryListResponse extends WSOPageListResponse<InventoryBean> {

    private static final long serialVersionUID = 6658620498169888230L;

}
