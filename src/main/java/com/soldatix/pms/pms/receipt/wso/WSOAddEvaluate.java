/*
 * Submits an assessment for a receipt through the TJ_AddOrderReceipt_AssessList web method. req
 * fills a RequestWSOAddEvaluate, signs it with getMd5Key over its params and hands it to
 * callService. WSOBase gets the call's method and parser through the two overrides. The parser
 * turns the typed response into an item status through WSOResponseParser.
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

public class WSOAddEvaluate extends WSOBase<ResponseWSOAddEvaluate> {
    private WSMethod method = new WSMethod("http://www.soldatix.com",
            "TJ_AddOrderReceipt_AssessList");
    private SimpleWebService.IParser<ResponseWSOAddEvaluate> parser = new SimpleWebService.IParser<ResponseWSOAddEvaluate>() {
        @Override
        public WSResult.WSResultItem.ItemStatus parse(
                ResponseWSOAddEvaluate rponse) {
            return WSOResponseParser.parse(rponse);
        }
    };

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    @Override
    protected SimpleWebService.IParser<ResponseWSOAddEvaluate> getParser() {
        return parser;
    }

    public void req(String ID, String AssessUser, String AssessContent,
                    String AssessList) {
        RequestWSOAddEvaluate r = new RequestWSOAddEvaluate();
        r.ID = ID;
        r.AssessUser = AssessUser;
        r.AssessContent = AssessContent;
        r.AssessList = AssessList;
        // Computed after all four fields are assigned, so getParams sees the final values and the
        // key matches what is sent.
        r.Md5Key = getMd5Key(r.getParams());
        callService(r);
    }
}
