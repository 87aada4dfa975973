/*
 * Fetches the risk sources under one risk body from TJ_GetSafetyRisksSceneByMajorId. The returned
 * list feeds the next level: a source id can then be passed to the hazard request. request fills,
 * signs and sends a RequestSafetyRisksScene through the inherited callService. getList hands back
 * the Result list of the response that getResult holds.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.pms.sendorder.bean.SafetyRisksSceneBean;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

import java.util.List;

/**
 * 根据主体获取风险源
 */
public class WSOGetSafetyRisksSceneByMajorId extends WSOBase<ResponseSafetyRisksScene> {
    private WSMethod m = new WSMethod("http://www.soldatix.com",
            "TJ_GetSafetyRisksSceneByMajorId");

    /**
     * The parser only forwards to WSOResponseParser, so failure handling is the same as for the
     * other risk calls.
     */
    private SimpleWebService.IParser<ResponseSafetyRisksScene> parser =
            new SimpleWebService.IParser<ResponseSafetyRisksScene>() {

                @Override
                public WSResult.WSResultItem.ItemStatus parse(
                        ResponseSafetyRisksScene result) {
                    return WSOResponseParser.parse(result);
                }
            };

    @Override
    protected WSMethod getMethod() {
        return m;
    }

    @Override
    protected SimpleWebService.IParser<ResponseSafetyRisksScene> getParser() {
        return parser;
    }

    /**
     * 1、	根据主体获取风险源
     *
     * @param UserCode 用户名称
     * @param majorIdStr 主体ID
     */
    public void request(String UserCode, String majorIdStr) {
        RequestSafetyRisksScene request = new RequestSafetyRisksScene();
        request.UserCode = UserCode;
        request.majorIdStr = majorIdStr;
        // The key is taken from getParams after UserCode and majorIdStr are set, so it covers
        // their current values.
        request.Md5Key = getMd5Key(request.getParams());
        callService(request);
    }
    /**
     * 获取数据集
     */
    public List<SafetyRisksSceneBean> getList() {
        ResponseSafetyRisksScene result = getResult();
        // Returns null when no response is held, never an empty list.
        if (result != null) {
            return result.Result;
        }

        return null;
    }
}
