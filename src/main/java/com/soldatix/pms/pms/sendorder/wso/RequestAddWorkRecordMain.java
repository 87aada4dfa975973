/*
 * Request holding the fields for a new work record. These cover the project, site, captain, driver
 * details, licence plate, Type, ConsTeam, InsOrRemo, reason, contents, first party and phone,
 * storehouse, a DeviceJson string, IsInnerPackage and comid.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.webservice.service.WSORequest;

class RequestAddWorkRecordMain extends WSORequest {
    public String UserCode ;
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
    /**
     * DeviceJson carries its data as one string of JSON text rather than as nested objects.
     */
    public String DeviceJson ;


    public String IsInnerPackage;
    public String comid;


    /**
     * Concatenates seventeen fields, from UserCode through DeviceJson, in declaration order.
     * IsInnerPackage and comid are left out of the result.
     */
    @Override
    protected String getParams() {
        return this.UserCode + this.ProjectID + this.SiteID + this.CaptainId + this.DriverID
                + this.Driver + this.DriverERPID + this.LicencePlate + this.Type + this.ConsTeam
                + this.InsOrRemo + this.Reason + this.Contents + this.FirstParty + this.FPPhone
                + this.StorehouseId + this.DeviceJson;
    }
}
