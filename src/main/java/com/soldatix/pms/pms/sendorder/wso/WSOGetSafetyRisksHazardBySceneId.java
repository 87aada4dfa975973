/*
 * Fetches the hazard list for one risk source from the TJ_GetSafetyRisksHazardBySceneId web
 * method. request fills a RequestSafetyRisksHazard, signs it and passes it to the inherited
 * callService. getMethod and getParser give the base class the fixed endpoint and a status parser.
 * getList then reads the held response back through getResult.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.pms.sendorder.bean.SafetyRisksHazardBean;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

import java.util.List;

/**
 * 根据风险源Id获取风险事件
 */
public class WSOGetSafetyRisksHazardBySceneId extends WSOBase<ResponseSafetyRisksHazard> {
    /**
     * One endpoint object per instance, handed out unchanged by getMethod for every call.
     */
    private WSMethod m = new WSMethod("http://www.soldatix.com",
            "TJ_GetSafetyRisksHazardBySceneId");

    /**
     * Defers entirely to WSOResponseParser, so status rules are shared with the other services
     * here.
     */
    private SimpleWebService.IParser<ResponseSafetyRisksHazard> parser =
            new SimpleWebService.IParser<ResponseSafetyRisksHazard>() {

                @Override
                public WSResult.WSResultItem.ItemStatus parse(
                        ResponseSafetyRisksHazard result) {
                    return WSOResponseParser.parse(result);
                }
            };

    @Override
    protected WSMethod getMethod() {
        return m;
    }

    @Override
    protected SimpleWebService.IParser<ResponseSafetyRisksHazard> getParser() {
        return parser;
    }

    /**
     * 1、	根据风险源Id获取风险事件列表
     *
     * @param UserCode 用户名称
     * @param SceneIdStr 源Id
     */
    public void request(String UserCode, String SceneIdStr) {
        RequestSafetyRisksHazard request = new RequestSafetyRisksHazard();
        request.UserCode = UserCode;
        request.SceneIdStr = SceneIdStr;
        // The key is computed from getParams at this point, so UserCode and SceneIdStr are
        // assigned before it.
        request.Md5Key = getMd5Key(request.getParams());
        callService(request);
    }
    /**
     * 获取数据集
     */
    public List<SafetyRisksHazardBean> getList() {
        ResponseSafetyRisksHazard result = getResult();
        // A missing response yields null rather than an empty list, so callers must check for
        // null.
        if (result != null) {
            return result.Result;
        }

        return null;
    }
}
