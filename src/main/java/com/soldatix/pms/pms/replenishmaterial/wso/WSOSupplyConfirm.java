/*
 * Sends a material supply confirmation to the remote operation DeviceSupplyConfirm. req copies the
 * user code, record id, type and remark into a RequestWSOConfirm, signs it with getMd5Key over its
 * parameters and passes it to callService. The reply is checked through WSOResponseParser, and no
 * accessor for the result is defined here.
 */
package com.soldatix.pms.pms.replenishmaterial.wso;

import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

/**
 *  物料补充确定
 *
 */
public class WSOSupplyConfirm extends WSOBase<ResponseWSOConfirm> {
    private WSMethod method = new WSMethod("http://www.soldatix.com", "DeviceSupplyConfirm");
    private SimpleWebService.IParser<ResponseWSOConfirm> parser= new SimpleWebService.IParser<ResponseWSOConfirm>() {
        @Override
        public WSResult.WSResultItem.ItemStatus parse(ResponseWSOConfirm result) {
            return WSOResponseParser.parse(result);
        }
    };

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    @Override
    protected SimpleWebService.IParser<ResponseWSOConfirm> getParser() {
        return parser;
    }

    public void req(String UserCode, String Id, String Type, String Remark) {
        RequestWSOConfirm confirm = new RequestWSOConfirm();
        confirm.UserCode = UserCode;
        confirm.ID = Id;
        confirm.Type = Type;
        confirm.Remarks = Remark;
        // The key is taken after all four fields are assigned, so it covers each of them.
        confirm.Md5Key =getMd5Key(confirm.getParams());
        this.callService(confirm);
    }
}
