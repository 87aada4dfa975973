/*
 * Looks up safety officers through GetAQYByDept, using a user code and a name filter. request
 * sends an AqyRequest with no Md5Key set here. getList returns the Result list from the
 * AqyResponse that the base class holds.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.pms.sendorder.bean.AnQuanYuanBean;
import com.soldatix.pms.webservice.SimpleWebService.IParser;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult.WSResultItem.ItemStatus;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

import java.util.List;

/**
 * @description 安全员
 */

public class WSOGetAqyList extends WSOBase<AqyResponse> {
    private WSMethod method = new WSMethod("http://www.soldatix.com",
            "GetAQYByDept");
    private IParser<AqyResponse> parser = new IParser<AqyResponse>() {
        @Override
        public ItemStatus parse(AqyResponse t) {
            return WSOResponseParser.parse(t);
        }
    };

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    @Override
    protected IParser<AqyResponse> getParser() {
        return parser;
    }

    public void request(String usercode,String name) {
        AqyRequest request = new AqyRequest();
        request.UserCode = usercode;
        request.Name = name;
        callService(request);
    }

    /**
     * Returns null, not an empty list, when no response is held, so callers must check for null
     * before iterating.
     */
    public List<AnQuanYuanBean> getList() {
        AqyResponse reponse = getResult();
        if (reponse != null) {
            return reponse.Result;
        }
        return null;
    }
}
