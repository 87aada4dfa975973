/*
 * Paged list response built on WSOPageListResponse whose items are DeviceAndLine beans.
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.pms.receipt.bean.DeviceAndLine;
import com.soldatix.pms.webservice.service.WSOPageListResponse;

class DLReponse extends WSOPageListResponse<DeviceAndLine> {
    private static final long serialVersionUID = -3441977159229595404L;
}
