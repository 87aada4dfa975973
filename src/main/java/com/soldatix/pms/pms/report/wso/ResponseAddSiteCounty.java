/*
 * Typed response for WSOAddSiteCounty, whose Result holds AddSiteAreaBean rows; it adds nothing
 * beyond a serialVersionUID.
 */
package com.soldatix.pms.pms.report.wso;

import com.soldatix.pms.pms.report.bean.AddSiteAreaBean;
import com.soldatix.pms.webservice.service.WSOResponse;

//TJ_AddSiteCounty
class ResponseAddSiteCounty extends WSOResponse<AddSiteAreaBean> {
    private static final long serialVersionUID = 4950330095252568306L;
}
