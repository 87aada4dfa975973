/*
 * Single-result response whose payload is one GetOutDetail together with its device list.
 */
package com.soldatix.pms.pms.publicinvetory.wso;

import com.soldatix.pms.pms.publicinvetory.bean.GetOutDetail;
import com.soldatix.pms.webservice.service.WSOResponse;

class ResponseGetOutDetails extends WSOResponse<GetOutDetail> {



}
