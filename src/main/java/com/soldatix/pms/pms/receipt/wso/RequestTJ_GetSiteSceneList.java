/*
 * Request whose getParams returns SiteID itself, so a null SiteID yields null.
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.webservice.service.WSORequest;

class RequestTJ_GetSiteSceneList extends WSORequest {
    public String SiteID;

    protected String getParams() {
        return SiteID;
    }
}
