/*
 * Creates a work-record main entry through PM_AddWorkRecordMain. req copies its nineteen String
 * arguments one to one onto a RequestAddWorkRecordMain. It derives the Md5Key from the filled
 * request and passes the request to the inherited callService. WSOResponseParser judges the
 * ResponseAddSite reply.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.webservice.SimpleWebService.IParser;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult.WSResultItem.ItemStatus;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

public class WSOAddWorkRecordMain extends WSOBase<ResponseAddSite> {
    private WSMethod method = new WSMethod("http://www.soldatix.com",
            "PM_AddWorkRecordMain");
    private IParser<ResponseAddSite> parser = new IParser<ResponseAddSite>() {

        @Override
        public ItemStatus parse(ResponseAddSite t) {
            return WSOResponseParser.parse(t);
        }
    };

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    @Override
    protected IParser<ResponseAddSite> getParser() {
        return parser;
    }

    /**
     * Every argument is a positional String copied without checks. Swapping two arguments still
     * compiles but sends each value under the other's field name. WSOEditWorkRecordMain.req takes
     * the same list with a record id inserted after the user code.
     */
    public void req(String usercode, String projectid, String siteid,String captainId, String driverid, String driverName,
            String driverERPId, String licenseplate, String type,
            String consteam, String insorremo, String reason,
            String contents, String firstParty, String fPPhone,
            String storehouseId, String devicejson, String isinnerpackage,String comid) {
        RequestAddWorkRecordMain request = new RequestAddWorkRecordMain();
        request.UserCode = usercode;
        request.ProjectID = projectid;
        request.SiteID = siteid;
        request.CaptainId = captainId;
        request.DriverID = driverid;
        // driverName goes to the Driver field, which is separate from DriverID and DriverERPID.
        request.Driver = driverName;
        request.DriverERPID = driverERPId;
        request.LicencePlate = licenseplate;
        request.Type = type;
        request.ConsTeam = consteam;
        request.InsOrRemo = insorremo;
        request.Reason = reason;
        request.Contents = contents;
        request.FirstParty = firstParty;
        request.FPPhone = fPPhone;
        request.StorehouseId = storehouseId;
        request.DeviceJson = devicejson;
        request.IsInnerPackage = isinnerpackage;
        request.comid = comid;
        // The signature step comes after all nineteen assignments, so getParams sees the request
        // as it will be sent.
        request.Md5Key = getMd5Key(request.getParams());
        callService(request);
    }

}
