/*
 * Response type for a call whose single payload is a SafetyRisksMajorBean, carried through
 * WSOResponse.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.pms.sendorder.bean.SafetyRisksMajorBean;
import com.soldatix.pms.webservice.service.WSOResponse;

class ResponseSafetyRisksMajor extends WSOResponse<SafetyRisksMajorBean> {
	
	private static final long serialVersionUID = 1L;

}
