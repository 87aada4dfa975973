/*
 * Calls the TJ_AddSiteArea web method for one PID and exposes the returned rows as AddSiteAreaBean
 * objects. req builds the request, derives its Md5Key from getParams and passes it to the
 * inherited callService. getDateList later reads the Result list from getResult, and the parser
 * hands status checks to WSOResponseParser.
 */
package com.soldatix.pms.pms.report.wso;

import com.soldatix.pms.pms.report.bean.AddSiteAreaBean;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

import java.util.List;

//TJ_AddSiteArea
public class WSOAddSiteArea extends
        WSOBase<ResponseGetSiteSceneList> {

    private WSMethod method = new WSMethod("http://www.soldatix.com", "TJ_AddSiteArea");

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    private SimpleWebService.IParser<ResponseGetSiteSceneList> parser = new SimpleWebService.IParser<ResponseGetSiteSceneList>() {
        @Override
        public WSResult.WSResultItem.ItemStatus parse(ResponseGetSiteSceneList object) {
            return WSOResponseParser.parse(object);
        }
    };

    @Override
    protected SimpleWebService.IParser<ResponseGetSiteSceneList> getParser() {
        return parser;
    }

    public void req(String pid) {
        RequestTJ_AddSiteArea request = new RequestTJ_AddSiteArea();
        request.PID = pid;
        // The key is computed from getParams, so PID must already be set here.
        request.Md5Key = getMd5Key(request.getParams());
        callService(request);
    }

    public List<AddSiteAreaBean> getDateList() {
        ResponseGetSiteSceneList response = getResult();
        // Null when getResult has nothing, not an empty list.
        if (response != null) {
            return response.Result;
        }
        return null;
    }

}
