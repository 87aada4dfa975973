/*
 * Sends an approval decision for an order receipt through TJ_AppOrderReceipt. req copies the user
 * code, receipt ID, type, opinion and GrMun into a RequestWSOAppOrderReceipt, computes Md5Key from
 * its params and calls callService. The parser passes the response to WSOResponseParser to get its
 * item status.
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

public class WSOAppOrderReceipt extends WSOBase<ResponseWSOAppOrderReceipt> {
    private WSMethod method = new WSMethod("http://www.soldatix.com",
            "TJ_AppOrderReceipt");
    private SimpleWebService.IParser<ResponseWSOAppOrderReceipt> parser = new SimpleWebService.IParser<ResponseWSOAppOrderReceipt>() {
        @Override
        public WSResult.WSResultItem.ItemStatus parse(
                ResponseWSOAppOrderReceipt rponse) {
            return WSOResponseParser.parse(rponse);
        }
    };

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    @Override
    protected SimpleWebService.IParser<ResponseWSOAppOrderReceipt> getParser() {
        return parser;
    }

    public void req(String UserCode, String ID, String Type,
                    String ApprovalOpinion, String GrMun) {
        RequestWSOAppOrderReceipt r = new RequestWSOAppOrderReceipt();
        r.UserCode = UserCode;
        r.ID = ID;
        r.Type = Type;
        r.ApprovalOpinion = ApprovalOpinion;
        r.GrMun = GrMun;
        // The key is computed from the params only after all five fields are set.
        r.Md5Key = getMd5Key(r.getParams());
        callService(r);
    }
}
