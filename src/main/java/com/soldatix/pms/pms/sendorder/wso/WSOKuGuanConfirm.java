/*
 * Sends a storekeeper's outbound-storage confirmation through the OutStorageConfirm method. req
 * fills a RequestWSOKuGuan with user, record id, type and remarks, signs it from its params and
 * passes it to callService. No accessor reads the reply back; the outcome is judged only by the
 * shared status parser.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

public class WSOKuGuanConfirm extends WSOBase<ResponseKuGuanConfirm> {

    private WSMethod m = new WSMethod("http://www.soldatix.com", "OutStorageConfirm");
    /**
     * The parser decides success or failure, because this class exposes no other view of the
     * result.
     */
    private SimpleWebService.IParser<ResponseKuGuanConfirm> parser = new SimpleWebService.IParser<ResponseKuGuanConfirm>() {
        @Override
        public WSResult.WSResultItem.ItemStatus parse(ResponseKuGuanConfirm response) {
            return WSOResponseParser.parse(response);
        }
    };

    @Override
    protected WSMethod getMethod() {
        return m;
    }

    @Override
    protected SimpleWebService.IParser<ResponseKuGuanConfirm> getParser() {
        return parser;
    }

    public void req(String UserCode, String ID, String Type,String Remarks) {
        RequestWSOKuGuan request = new RequestWSOKuGuan();
        request.UserCode = UserCode;
        request.ID = ID;
        request.Type = Type;
        request.Remarks = Remarks;
        // All four fields are set first, so the key reflects the full confirmation.
        request.Md5Key = getMd5Key(request.getParams());
        callService(request);
    }
}
