/*
 * Fetches the signatures recorded on one work order through the GetSignatureList method. request
 * sends a SignRequest carrying only the work order id via callService. getList returns the Result
 * list from the response that getResult holds, or null.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.pms.sendorder.bean.SignBean;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

import java.util.List;

/**
 * 获取签名数据
 */
public class WSOGetSignList extends WSOBase<SignResponse> {
    private WSMethod m = new WSMethod("http://www.soldatix.com",
            "GetSignatureList");

    /**
     * Delegates status decisions to the shared WSOResponseParser.
     */
    private SimpleWebService.IParser<SignResponse> parser = new SimpleWebService.IParser<SignResponse>() {

        @Override
        public WSResult.WSResultItem.ItemStatus parse(
                SignResponse result) {
            return WSOResponseParser.parse(result);
        }
    };

    @Override
    protected WSMethod getMethod() {
        return m;
    }

    @Override
    protected SimpleWebService.IParser<SignResponse> getParser() {
        return parser;
    }

    /**
     * 1、	获取签名数据
     *
     * @param WRMID 工单ID
     */
    public void request(String WRMID) {
        SignRequest request = new SignRequest();
        request.WRMID = WRMID;

        // The request is sent with WRMID as its only assigned field.
        callService(request);
    }

    /**
     * 获取数据集
     */
    public List<SignBean> getList() {
        SignResponse result = getResult();
        // Callers get the response's list itself, or null when there is no response.
        if (result != null) {
            return result.Result;
        }

        return null;
    }
}
