/*
 * Submits a material requisition. request fills a ResponseRequest with the user, warehouse, work
 * order, reason and device list, then passes it to callService from the base class. The base reads
 * the operation name from getMethod and the parser from getParser. The parser reduces the
 * AddApplyResponse to an item status through WSOResponseParser.
 */
package com.soldatix.pms.pms.replenishmaterial.wso;

import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

/* 申请物品提交   */

public class WSOAddApply extends WSOBase<AddApplyResponse> {
    private WSMethod method = new WSMethod("http://www.soldatix.com", "DeviceSupplyApply");
    private SimpleWebService.IParser<AddApplyResponse> parser = new SimpleWebService.IParser<AddApplyResponse>() {
        @Override
        public WSResult.WSResultItem.ItemStatus parse(AddApplyResponse response) {
            return WSOResponseParser.parse(response);
        }
    };

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    @Override
    protected SimpleWebService.IParser<AddApplyResponse> getParser() {
        return parser;
    }

    /**
     * deviceJson is sent exactly as given, so the caller must serialize the device list to JSON
     * before calling.
     */
    public void request(String UserCode,String StorageId, String WorkRecordMainID, String Reason, String deviceJson) {
        ResponseRequest request = new ResponseRequest();
        request.UserCode = UserCode;
        request.StorageId = StorageId;
        request.WorkRecordMainID = WorkRecordMainID;
        request.Reason = Reason;
        request.StorageId = StorageId;
        request.DeviceJson = deviceJson;
        callService(request);
    }

}
