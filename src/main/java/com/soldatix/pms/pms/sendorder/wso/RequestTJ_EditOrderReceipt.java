/*
 * Edit request with the same fields as RequestAddWorkRecordMain, plus an ID.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.webservice.service.WSORequest;

class RequestTJ_EditOrderReceipt extends WSORequest {

    public String UserCode ;
    public String ID ;
    public String ProjectID ;
    public String SiteID ;
    public String CaptainId ;
    public String DriverID ;
    public String Driver ;
    public String DriverERPID ;
    public String LicencePlate ;
    public String Type ;
    public String ConsTeam ;
    public String InsOrRemo ;
    public String Reason ;
    public String Contents ;
    public String FirstParty ;
    public String FPPhone ;
    public String StorehouseId ;
    public String DeviceJson ;

    public String IsInnerPackage;
    public String comid;

    /**
     * Uses the same order as the add request's string, with ID inserted after UserCode, for 18
     * fields in all. IsInnerPackage and comid are not included.
     */
    @Override
    protected String getParams() {
        return UserCode + ID + ProjectID + SiteID + CaptainId + DriverID + Driver + DriverERPID + LicencePlate + Type + ConsTeam + InsOrRemo + Reason + Contents + FirstParty + FPPhone + StorehouseId + DeviceJson;
    }
}
