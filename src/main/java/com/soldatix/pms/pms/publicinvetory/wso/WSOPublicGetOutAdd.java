/*
 * Sends a public inventory out-storage submission to the PublicOutStorage web method. req copies
 * its arguments into a RequestWSOGetOut and passes it to callService from WSOBase. The base class
 * obtains the method and the reply parser through getMethod and getParser.
 */
package com.soldatix.pms.pms.publicinvetory.wso;

import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

//* 公共库存出库
public class WSOPublicGetOutAdd extends WSOBase<ResponseGetOutConfirm> {
    private WSMethod method = new WSMethod("http://www.soldatix.com", "PublicOutStorage");
    private SimpleWebService.IParser<ResponseGetOutConfirm> parser = new SimpleWebService.IParser<ResponseGetOutConfirm>() {
        @Override
        public WSResult.WSResultItem.ItemStatus parse(ResponseGetOutConfirm model) {
            return WSOResponseParser.parse(model);
        }
    };

    @Override
    protected WSMethod getMethod() {
        return this.method;
    }

    @Override
    protected SimpleWebService.IParser<ResponseGetOutConfirm> getParser() {
        return this.parser;
    }

    /**
     * sendName goes to FaHuoRen, receiverName to ShouHuoRen and receiverTel to ShouHuoRenCall, and
     * datas is forwarded unchanged as DeviceJson. Unlike the in-storage request, this one carries
     * no construction value.
     */
    public void req(String userId, String storeHouseId, String sendName, String receiverName, String receiverTel,String datas) {
        RequestWSOGetOut request = new RequestWSOGetOut();
        request.UserCode = userId;
        request.StorehouseId = storeHouseId;
        request.FaHuoRen = sendName;
        request.ShouHuoRen = receiverName;
        request.ShouHuoRenCall= receiverTel;
        request.DeviceJson = datas;

        this.callService(request);
    }
}
