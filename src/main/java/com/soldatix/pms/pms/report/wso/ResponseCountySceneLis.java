/*
 * Typed response for WSOAddCountySceneLis; its Result list holds AddSiteCountySceneLisBean rows,
 * and the class adds only a serialVersionUID.
 */
package com.soldatix.pms.pms.report.wso;

import com.soldatix.pms.pms.report.bean.AddSiteCountySceneLisBean;
import com.soldatix.pms.webservice.service.WSOResponse;

//TJ_AddSiteCountySceneList
class ResponseCountySceneLis extends WSOResponse<AddSiteCountySceneLisBean> {
    private static final long serialVersionUID = 4950330095252568306L;
}
