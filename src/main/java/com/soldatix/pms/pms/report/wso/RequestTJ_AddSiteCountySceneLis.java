/*
 * Request sent by WSOAddCountySceneLis; getParams joins PID and Type with no separator, PID first.
 */
package com.soldatix.pms.pms.report.wso;

import com.soldatix.pms.webservice.service.WSORequest;

class RequestTJ_AddSiteCountySceneLis extends WSORequest {
    public String PID;//ID类型

    @Override
    protected String getParams() {
        return PID+Type ;
    }

    public String Type;
}
