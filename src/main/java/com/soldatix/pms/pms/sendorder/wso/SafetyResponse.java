/*
 * Paged list response of SafetyBean rows, read through its Result field by
 * WSOGetSafetyList.getList.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.pms.sendorder.bean.SafetyBean;
import com.soldatix.pms.webservice.service.WSOPageListResponse;

class SafetyResponse extends WSOPageListResponse<SafetyBean> {
}
