/*
 * Shares most fields with RequestTJ_AddSite but is keyed by ID instead of user, project and
 * work-record ids. Its getParams joins ID, SiteID, SceneIDList, CommencementDate, IsChange,
 * ChangeReason and Information, leaving the JSON-named fields out.
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.webservice.service.WSORequest;

class RequestTJ_EditOrderReceipt extends WSORequest {
    public String ID;
    public String SiteID;
    public String SceneIDList;
    public String CommencementDate;
    public String IsChange;
    public String ChangeReason;
    public String Information;
    public String workRecordJson;
    public String PaTaJson;
    public String PaTa;
    public String DeviceJson;
    public String IsWG;
    public String sitejd;

    protected String getParams() {
        return ID + SiteID + SceneIDList + CommencementDate + IsChange + ChangeReason + Information;
    }
}
