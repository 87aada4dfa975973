/*
 * Submits a device out-of-store application for a work record through Add_OutStoreDeviceApply and
 * exposes the returned string list. request builds a signed AddOutStoreDeviceApplyRequest and
 * calls callService. getList then reads the list from getResult, so it is meant to be called after
 * request has run.
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

import java.util.List;

public class WSOAddOutStoreDeviceApply extends WSOBase<AddOutStoreDeviceApplyResponse> {

    private WSMethod method = new WSMethod("http://www.soldatix.com", "Add_OutStoreDeviceApply");
    private SimpleWebService.IParser<AddOutStoreDeviceApplyResponse> parser = new SimpleWebService.IParser<AddOutStoreDeviceApplyResponse>() {

        @Override
        public WSResult.WSResultItem.ItemStatus parse(AddOutStoreDeviceApplyResponse reponse) {
            return WSOResponseParser.parse(reponse);
        }
    };

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    @Override
    protected SimpleWebService.IParser<AddOutStoreDeviceApplyResponse> getParser() {
        return parser;
    }

    public void request(String wRMID, String deviceList) {

        AddOutStoreDeviceApplyRequest r = new AddOutStoreDeviceApplyRequest();
        // The wRMID argument is sent as WorkRecordMainID.
        r.WorkRecordMainID = wRMID;
        r.DeviceList = deviceList;
        // The key is computed after both fields are set, so it covers the work record ID and the
        // device list.
        r.Md5Key = getMd5Key(r.getParams());
        callService(r);
    }

    /**
     * Returns the Result list of the response obtained through getResult.
     */
    public List<String> getList() {
        AddOutStoreDeviceApplyResponse r = getResult();
        return r.Result;
    }
}
