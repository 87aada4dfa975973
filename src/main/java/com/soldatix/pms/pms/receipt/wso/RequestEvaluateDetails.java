/*
 * Request whose getParams joins ID, WRMID and SiteID in that order, so "1", "2" and "3" give
 * "123".
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.webservice.service.WSORequest;

class RequestEvaluateDetails extends WSORequest {
    public String ID;
    public String WRMID;
    public String SiteID;

    protected String getParams() {
        return ID +WRMID +SiteID ;
    }
}
