/*
 * Request carrying site, scene and change details plus several JSON-named string fields. Its
 * getParams joins nine fields in this order: UserCode, ProjectID, SiteID, WRMID, SceneIDList,
 * CommencementDate, IsChange, ChangeReason and Information. The JSON-named fields, IsWG and sitejd
 * stay out of it.
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.webservice.service.WSORequest;

class RequestTJ_AddSite extends WSORequest {
    public String UserCode;
    public String WRMID;
    public String SiteID;
    public String ProjectID;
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
        return UserCode + ProjectID + SiteID + WRMID + SceneIDList+CommencementDate+IsChange+ChangeReason+Information;
    }
}
