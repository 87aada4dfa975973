/*
 * Request whose int paging fields start at 0. Because getParams puts the String UserCode first,
 * the ints join as text: "u", "s", 1 and 20 become "us120".
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.webservice.service.WSORequest;

class RequestGetSiteKeyPointListOfSiteID extends WSORequest {
    public String Site_Id;

    public String UserCode;
    public int CurrentPage;   //当前页
    public int PageSize;   //PageSize
    protected String getParams() {
        return UserCode+ Site_Id +CurrentPage+PageSize;
    }
}
