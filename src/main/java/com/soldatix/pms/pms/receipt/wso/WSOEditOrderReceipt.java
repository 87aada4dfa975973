/*
 * Updates an existing order receipt through TJ_EditOrderReceipt. req copies thirteen arguments
 * into a RequestTJ_EditOrderReceipt, computes Md5Key from the filled params and calls callService.
 * The parser converts the ResponseEditOrderReceipt into an item status through WSOResponseParser.
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

public class WSOEditOrderReceipt extends WSOBase<ResponseEditOrderReceipt>{
    private WSMethod method = new WSMethod("http://www.soldatix.com",
            "TJ_EditOrderReceipt");
    private SimpleWebService.IParser<ResponseEditOrderReceipt> parser = new SimpleWebService.IParser<ResponseEditOrderReceipt>(){

        @Override
        public WSResult.WSResultItem.ItemStatus parse(
                ResponseEditOrderReceipt rponse) {
            return WSOResponseParser.parse(rponse);
        }
    };

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    @Override
    protected SimpleWebService.IParser<ResponseEditOrderReceipt> getParser() {
        return parser;
    }

    /**
     * Takes the receipt ID in place of the user, project and work record IDs that
     * WSOAddOrderReceipt.req sends. The remaining arguments, SiteID through workRecordJson, match
     * that method's.
     */
    public void req(String ID, String SiteID, String SceneIDList,
                    String CommencementDate, String IsChange, String ChangeReason,
                    String Information, String DeviceJson, String IsWG, String PaTa,
                    String PaTaJson,String sitejd,String workRecordJson) {
        RequestTJ_EditOrderReceipt r = new RequestTJ_EditOrderReceipt();
        r.ID = ID;
        r.SiteID = SiteID;
        r.SceneIDList = SceneIDList;
        r.CommencementDate = CommencementDate;
        r.IsChange = IsChange;
        r.ChangeReason = ChangeReason;
        r.Information = Information;
        r.DeviceJson = DeviceJson;
        r.IsWG = IsWG;
        r.PaTa = PaTa;
        r.PaTaJson = PaTaJson;
        r.sitejd = sitejd;
        r.workRecordJson = workRecordJson;
        // Signed after the last field is set, so the key covers every value sent.
        r.Md5Key = getMd5Key(r.getParams());
        callService(r);
    }

}
