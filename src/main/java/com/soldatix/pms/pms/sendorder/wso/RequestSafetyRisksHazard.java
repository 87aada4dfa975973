/*
 * Request with a UserCode and a SceneIdStr string.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.webservice.service.WSORequest;

class RequestSafetyRisksHazard extends WSORequest {

    public String UserCode;
    public String SceneIdStr;

    /**
     * Returns UserCode followed directly by SceneIdStr.
     */
    @Override
    protected String getParams() {
        return UserCode + SceneIdStr;
    }
}
