/*
 * Updates an existing work-record main entry through PM_EditWorkRecordMain. req takes the same
 * fields as WSOAddWorkRecordMain.req, plus the record id in second position, and copies them onto
 * a RequestTJ_EditOrderReceipt. It computes the Md5Key from the filled request and calls the
 * service. WSOResponseParser judges the ResponseEditOrderReceipt reply.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.webservice.SimpleWebService.IParser;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult.WSResultItem.ItemStatus;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

public class WSOEditWorkRecordMain extends WSOBase<ResponseEditOrderReceipt> {
    private WSMethod method = new WSMethod("http://www.soldatix.com",
            "PM_EditWorkRecordMain");
    private IParser<ResponseEditOrderReceipt> parser = new IParser<ResponseEditOrderReceipt>() {

        @Override
        public ItemStatus parse(ResponseEditOrderReceipt t) {
            return WSOResponseParser.parse(t);
        }
    };

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    @Override
    protected IParser<ResponseEditOrderReceipt> getParser() {
        return parser;
    }

    /**
     * All twenty arguments are Strings assigned as they come, with no validation; a null argument
     * is stored as null in its field.
     */
    public void req(String usercode, String id, String projectid,
            String siteid,String captainId, String driverid, String driverName,
            String driverERPId, String licenseplate, String type,
            String consteam, String insorremo, String reason,
            String contents, String firstParty, String fPPhone,
            String storehouseId, String devicejson, String isinnerpackage,String comid) {
        RequestTJ_EditOrderReceipt request = new RequestTJ_EditOrderReceipt();
        request.UserCode = usercode;
        // ID selects the record being edited. The other assignments mirror the create call field
        // for field.
        request.ID = id;
        request.ProjectID = projectid;
        request.SiteID = siteid;
        request.CaptainId = captainId;
        request.DriverID = driverid;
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
        // The key is taken last so it reflects every field set above.
        request.Md5Key = getMd5Key(request.getParams());
        callService(request);
    }

}
