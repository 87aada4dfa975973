/*
 * Single-result response whose payload is one GetInDetail together with its device list.
 */
package com.soldatix.pms.pms.publicinvetory.wso;

import com.soldatix.pms.pms.publicinvetory.bean.GetInDetail;
import com.soldatix.pms.webservice.service.WSOResponse;

class ResponsePublicGetInDetails extends WSOResponse<GetInDetail> {



}
