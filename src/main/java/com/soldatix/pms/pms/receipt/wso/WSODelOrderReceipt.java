/*
 * Deletes an order receipt by ID through the TJ_DelOrderReceipt web method. req puts the ID into a
 * RequestTJ_DelOrderReceipt, signs it with getMd5Key over its params and calls callService.
 * WSOBase takes the method and parser from the overrides. The parser reports the response status
 * through WSOResponseParser.
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

public class WSODelOrderReceipt extends WSOBase<ResponseDelOrderReceipt> {
    private WSMethod method = new WSMethod("http://www.soldatix.com",
            "TJ_DelOrderReceipt");
    private SimpleWebService.IParser<ResponseDelOrderReceipt> parser = new SimpleWebService.IParser<ResponseDelOrderReceipt>() {
        @Override
        public WSResult.WSResultItem.ItemStatus parse(
                ResponseDelOrderReceipt rponse) {
            return WSOResponseParser.parse(rponse);
        }
    };

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    @Override
    protected SimpleWebService.IParser<ResponseDelOrderReceipt> getParser() {
        return parser;
    }

    public void req(String ID) {
        RequestTJ_DelOrderReceipt r = new RequestTJ_DelOrderReceipt();
        r.ID = ID;
        // ID must be assigned before this line, because the key is derived from getParams.
        r.Md5Key = getMd5Key(r.getParams());
        callService(r);
    }

}
