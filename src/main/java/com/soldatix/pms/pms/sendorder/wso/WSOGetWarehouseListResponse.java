/*
 * Response shape for the storehouse call: the shared paged-list response with WarehouseBean items.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.pms.sendorder.bean.WarehouseBean;
import com.soldatix.pms.webservice.service.WSOPageListResponse;

class WSOGetWarehouseListResponse extends WSOPageListResponse<WarehouseBean> {

}
