/*
 * Calls the TJ_AddSiteCountySceneList web method and exposes its rows as AddSiteCountySceneLisBean
 * objects. A caller runs req with a PID and a type, which builds the request, sets its Md5Key and
 * hands it to the inherited callService. Once a result is held, getDateList returns the parsed
 * Result list. Status parsing is passed to the shared WSOResponseParser.
 */
package com.soldatix.pms.pms.report.wso;

import com.soldatix.pms.pms.report.bean.AddSiteCountySceneLisBean;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

import java.util.List;

//TJ_AddSiteCountySceneList
public class WSOAddCountySceneLis extends
        WSOBase<ResponseCountySceneLis> {

    private WSMethod method = new WSMethod("http://www.soldatix.com", "TJ_AddSiteCountySceneList");

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    private SimpleWebService.IParser<ResponseCountySceneLis> parser = new SimpleWebService.IParser<ResponseCountySceneLis>() {
        @Override
        public WSResult.WSResultItem.ItemStatus parse(ResponseCountySceneLis object) {
            return WSOResponseParser.parse(object);
        }
    };

    @Override
    protected SimpleWebService.IParser<ResponseCountySceneLis> getParser() {
        return parser;
    }

    public void req(String pid, String type) {
        RequestTJ_AddSiteCountySceneLis request = new RequestTJ_AddSiteCountySceneLis();
        request.PID = pid;
        request.Type = type;
        // The key is computed from getParams, so PID and Type must be assigned before this line.
        request.Md5Key = getMd5Key(request.getParams());
        callService(request);
    }

    public List<AddSiteCountySceneLisBean> getDateList() {
        ResponseCountySceneLis response = getResult();
        // Returns null rather than an empty list when no response is held.
        if (response != null) {
            return response.Result;
        }
        return null;
    }

}
