/*
 * Response type for a call whose single payload is a SafetyRisksSceneBean, carried through
 * WSOResponse.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.pms.sendorder.bean.SafetyRisksSceneBean;
import com.soldatix.pms.webservice.service.WSOResponse;

class ResponseSafetyRisksScene extends WSOResponse<SafetyRisksSceneBean> {

	private static final long serialVersionUID = 1L;

}
