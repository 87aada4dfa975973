/*
 * Request with UserCode and majorIdStr. getParams joins the two in that order with no separator.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.webservice.service.WSORequest;

class RequestSafetyRisksScene extends WSORequest {

    public String UserCode;
    public String majorIdStr;

    @Override
    protected String getParams() {
        return UserCode + majorIdStr;
    }
}
