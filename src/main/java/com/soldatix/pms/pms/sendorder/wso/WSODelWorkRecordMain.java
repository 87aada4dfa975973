/*
 * Deletes a work-record main entry through PM_DelWorkRecordMain, sending only its id. req sets the
 * id, derives the Md5Key from the request's parameters and calls the service. No user code is
 * attached to this request.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.webservice.SimpleWebService.IParser;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult.WSResultItem.ItemStatus;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

public class WSODelWorkRecordMain extends WSOBase<ResponseDelOrderReceipt> {
    private WSMethod method = new WSMethod("http://www.soldatix.com",
            "PM_DelWorkRecordMain");
    private IParser<ResponseDelOrderReceipt> parser = new IParser<ResponseDelOrderReceipt>() {

        @Override
        public ItemStatus parse(ResponseDelOrderReceipt t) {
            return WSOResponseParser.parse(t);
        }
    };

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    @Override
    protected IParser<ResponseDelOrderReceipt> getParser() {
        return parser;
    }

    public void req(String id) {
        RequestTJ_DelOrderReceipt request = new RequestTJ_DelOrderReceipt();
        request.ID = id;
        // The key is computed after the id is assigned, so it covers the id that is actually sent.
        request.Md5Key = getMd5Key(request.getParams());
        callService(request);
    }
}
