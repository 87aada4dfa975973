/*
 * Sends a material supply request to the remote operation DeviceSupplySP. req fills a RequestWSOSP
 * with the user code, id, type and remark, signs it with getMd5Key over getParams and then calls
 * callService, and WSOResponseParser checks the reply. It takes the same steps as the confirm call
 * but targets another operation and response type.
 */
package com.soldatix.pms.pms.replenishmaterial.wso;

import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

/**
 * 物料补充
 *
 */
public class WSOSupplySP extends WSOBase<ResponseWSOSP> {
    private WSMethod method = new WSMethod("http://www.soldatix.com", "DeviceSupplySP");
    private SimpleWebService.IParser<ResponseWSOSP> parser = new SimpleWebService.IParser<ResponseWSOSP>() {
        @Override
        public WSResult.WSResultItem.ItemStatus parse(ResponseWSOSP result) {
            return WSOResponseParser.parse(result);
        }
    };

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    @Override
    protected SimpleWebService.IParser<ResponseWSOSP> getParser() {
        return parser;
    }

    public void req(String UserCode, String Id, String Type, String Remark) {
        RequestWSOSP wsosp = new RequestWSOSP();
        wsosp.UserCode = UserCode;
        wsosp.ID = Id;
        wsosp.Type = Type;
        wsosp.Remarks = Remark;
        // Signing must follow the field assignments, since the key is built from them.
        wsosp.Md5Key = getMd5Key(wsosp.getParams());
        this.callService(wsosp);
    }
}
