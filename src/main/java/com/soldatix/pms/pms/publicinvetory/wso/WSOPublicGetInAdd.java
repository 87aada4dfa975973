/*
 * Sends a public inventory in-storage submission to the PublicInStorage web method. req copies its
 * arguments into a RequestWSOGetIn and passes it to callService from WSOBase. The base class
 * obtains the method and the reply parser through getMethod and getParser, and the reply is read
 * as a ResponseGetInConfirm.
 */
package com.soldatix.pms.pms.publicinvetory.wso;

import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

//* 公共库存入库
public class WSOPublicGetInAdd extends WSOBase<ResponseGetInConfirm> {
    private WSMethod method = new WSMethod("http://www.soldatix.com", "PublicInStorage");
    private SimpleWebService.IParser<ResponseGetInConfirm> parser = new SimpleWebService.IParser<ResponseGetInConfirm>() {
        @Override
        public WSResult.WSResultItem.ItemStatus parse(ResponseGetInConfirm model) {
            return WSOResponseParser.parse(model);
        }
    };

    @Override
    protected WSMethod getMethod() {
        return this.method;
    }

    @Override
    protected SimpleWebService.IParser<ResponseGetInConfirm> getParser() {
        return this.parser;
    }

    /**
     * Each argument maps onto one request field: sendName to SongHuoRen, receiverName to
     * ShouHuoRen and senderTel to SongHuoRenCall. datas is forwarded as DeviceJson exactly as
     * given, without any parsing here.
     */
    public void req(String userId, String storeHouseId, String sendName, String receiverName, String senderTel,String construction,String datas) {
        RequestWSOGetIn request = new RequestWSOGetIn();
        request.UserCode = userId;
        request.StorehouseId = storeHouseId;
        request.SongHuoRen = sendName;
        request.ShouHuoRen = receiverName;
        request.SongHuoRenCall = senderTel;
        request.Construction = construction;
        request.DeviceJson = datas;
        this.callService(request);
    }
}
