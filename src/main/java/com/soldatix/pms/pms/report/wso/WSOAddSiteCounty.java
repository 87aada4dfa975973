/*
 * Calls the TJ_AddSiteCounty web method for one PID and returns its rows as AddSiteAreaBean
 * objects. req fills the request, derives Md5Key from the parameter string and sends it through
 * the inherited callService. getDateList reads Result from the held response, and response status
 * is judged by WSOResponseParser.
 */
package com.soldatix.pms.pms.report.wso;

import com.soldatix.pms.pms.report.bean.AddSiteAreaBean;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

import java.util.List;

//TJ_AddSiteCounty
public class WSOAddSiteCounty extends
        WSOBase<ResponseAddSiteCounty> {

    private WSMethod method = new WSMethod("http://www.soldatix.com", "TJ_AddSiteCounty");

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    private SimpleWebService.IParser<ResponseAddSiteCounty> parser = new SimpleWebService.IParser<ResponseAddSiteCounty>() {
        @Override
        public WSResult.WSResultItem.ItemStatus parse(ResponseAddSiteCounty object) {
            return WSOResponseParser.parse(object);
        }
    };

    @Override
    protected SimpleWebService.IParser<ResponseAddSiteCounty> getParser() {
        return parser;
    }

    public void req(String pid) {
        RequestTJ_AddSiteCounty request = new RequestTJ_AddSiteCounty();
        request.PID = pid;
        // getParams is read here, so the key only covers PID values assigned before this line.
        request.Md5Key = getMd5Key(request.getParams());
        callService(request);
    }

    public List<AddSiteAreaBean> getDateList() {
        ResponseAddSiteCounty response = getResult();
        // With no held response the caller gets null, not an empty list.
        if (response != null) {
            return response.Result;
        }
        return null;
    }

}
