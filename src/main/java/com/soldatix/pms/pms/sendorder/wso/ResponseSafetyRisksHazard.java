/*
 * WSOResponse typed to SafetyRisksHazardBean, the same bean type held in
 * WorkOrderPreEducationDetailBean's hazardList.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.pms.sendorder.bean.SafetyRisksHazardBean;
import com.soldatix.pms.webservice.service.WSOResponse;

class ResponseSafetyRisksHazard extends WSOResponse<SafetyRisksHazardBean> {
    private static final long serialVersionUID = 1L;
}
