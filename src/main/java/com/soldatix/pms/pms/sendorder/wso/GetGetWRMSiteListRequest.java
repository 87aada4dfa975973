/*
 * Request carrying UserCode and Name.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.webservice.service.WSORequest;

class GetGetWRMSiteListRequest extends WSORequest {

    public String UserCode;
    public String Name;

    /**
     * Returns UserCode alone, so Name plays no part in the result.
     */
    @Override
    protected String getParams() {
        return UserCode;
    }
}
