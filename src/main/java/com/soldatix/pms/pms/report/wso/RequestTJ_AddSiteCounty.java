/*
 * Request sent by WSOAddSiteCounty; getParams returns the PID value alone as the parameter string.
 */
package com.soldatix.pms.pms.report.wso;

import com.soldatix.pms.webservice.service.WSORequest;

class RequestTJ_AddSiteCounty extends WSORequest{
    public String PID;//ID类型

    @Override
    protected String getParams() {
        return PID ;
    }
}
