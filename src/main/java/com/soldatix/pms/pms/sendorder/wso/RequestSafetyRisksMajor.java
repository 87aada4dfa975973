/*
 * Request with only a UserCode, which getParams returns unchanged.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.webservice.service.WSORequest;

class RequestSafetyRisksMajor extends WSORequest {

    public String UserCode;

    @Override
    protected String getParams() {
        return UserCode;
    }
}
