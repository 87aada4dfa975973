/*
 * Fetches the list of risk bodies visible to a user from the TJ_GetSafetyRisksMajor web method.
 * request builds and signs a RequestSafetyRisksMajor and hands it to the inherited callService.
 * getList returns the Result list of whatever response getResult holds. getMethod and getParser
 * supply the base class with the endpoint and the shared status parser.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.pms.sendorder.bean.SafetyRisksMajorBean;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

import java.util.List;

/**
 * 1、	获取风险主体
 */
public class WSOGetSafetyRisksMajor extends WSOBase<ResponseSafetyRisksMajor> {
    private WSMethod m = new WSMethod("http://www.soldatix.com",
            "TJ_GetSafetyRisksMajor");

    /**
     * Status is judged by the common WSOResponseParser, not by anything specific to risk bodies.
     */
    private SimpleWebService.IParser<ResponseSafetyRisksMajor> parser =
            new SimpleWebService.IParser<ResponseSafetyRisksMajor>() {

                @Override
                public WSResult.WSResultItem.ItemStatus parse(
                        ResponseSafetyRisksMajor result) {
                    return WSOResponseParser.parse(result);
                }
            };

    @Override
    protected WSMethod getMethod() {
        return m;
    }

    @Override
    protected SimpleWebService.IParser<ResponseSafetyRisksMajor> getParser() {
        return parser;
    }


    /**
     * 1、	获取风险主体列表
     *
     * @param UserCode 用户名称
     */
    public void request(String UserCode) {
        RequestSafetyRisksMajor request = new RequestSafetyRisksMajor();
        request.UserCode = UserCode;
        // UserCode is the only payload field, and it is set before getParams is read for the key.
        request.Md5Key = getMd5Key(request.getParams());
        callService(request);
    }

    /**
     * 获取数据集
     */
    public List<SafetyRisksMajorBean> getList() {
        ResponseSafetyRisksMajor result = getResult();
        // Returns the response's own Result list, or null when getResult gives null.
        if (result != null) {
            return result.Result;
        }

        return null;
    }
}
