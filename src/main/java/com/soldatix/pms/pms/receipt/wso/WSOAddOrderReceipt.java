/*
 * Submits a new order receipt through the TJ_AddOrderReceipt web method. req copies its fifteen
 * string arguments into a RequestTJ_AddSite, signs the filled request with getMd5Key and then
 * calls callService. WSOBase obtains the method and parser through the overrides. The parser hands
 * the ResponseAddSite to WSOResponseParser to get its item status.
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

public class WSOAddOrderReceipt extends WSOBase<ResponseAddSite>{
    private WSMethod method = new WSMethod("http://www.soldatix.com", "TJ_AddOrderReceipt");
    private SimpleWebService.IParser<ResponseAddSite> parser = new SimpleWebService.IParser<ResponseAddSite>(){

        @Override
        public WSResult.WSResultItem.ItemStatus parse(ResponseAddSite s) {
            WSResult.WSResultItem.ItemStatus  i = WSOResponseParser.parse(s);

            return i;
        }
    };
    @Override
    protected WSMethod getMethod() {
        return method;
    }

    @Override
    protected SimpleWebService.IParser<ResponseAddSite> getParser() {
        return parser;
    }

    public void req(String menUser,String ProjectID,String SiteID,String WRMID,String SceneIDList,String CommencementDate,String IsChange,String ChangeReason,String Information,
    String DeviceJson,String IsWG,String PaTa,String PaTaJson,String sitejd,String workRecordJson){

        RequestTJ_AddSite num = new RequestTJ_AddSite();
        // The menUser argument goes into the request's UserCode field. Each of the other arguments
        // is copied to the field of the same name.
        num.UserCode = menUser;
        num.ProjectID = ProjectID;
        num.SiteID = SiteID;
        num.WRMID = WRMID;
        num.SceneIDList = SceneIDList;
        num.CommencementDate = CommencementDate;
        num.IsChange = IsChange;
        num.ChangeReason = ChangeReason;
        num.Information = Information;
        num.DeviceJson = DeviceJson;
        num.IsWG = IsWG;
        num.PaTa = PaTa;
        num.PaTaJson = PaTaJson;
        num.sitejd = sitejd;
        num.workRecordJson = workRecordJson;


        // Signed last, once every field is set, so the key is derived from the complete parameter
        // set.
        num.Md5Key = getMd5Key(num.getParams());
        callService(num);
    }
}
