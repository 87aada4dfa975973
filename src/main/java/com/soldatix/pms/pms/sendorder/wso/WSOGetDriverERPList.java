/*
 * Fetches the driver ERP list from PM_GetDriverERPList for a user code and a name filter. request
 * builds a GetGetWRMSiteListRequest, signs it with an Md5Key from its parameters and calls the
 * service. getPojectList then returns the list of GetDriverERPListBean rows held in the response's
 * Result field.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.pms.sendorder.bean.GetDriverERPListBean;
import com.soldatix.pms.webservice.SimpleWebService.IParser;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult.WSResultItem.ItemStatus;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

import java.util.List;

/**
 * @description 司机ERP列表(请求接口)
 */

public class WSOGetDriverERPList extends WSOBase<GetGetWRMSiteListReponse> {
    private WSMethod method = new WSMethod("http://www.soldatix.com",
            "PM_GetDriverERPList");
    /**
     * The reply is typed GetGetWRMSiteListReponse, and its Result field holds the driver ERP rows.
     */
    private IParser<GetGetWRMSiteListReponse> parser = new IParser<GetGetWRMSiteListReponse>() {
        @Override
        public ItemStatus parse(GetGetWRMSiteListReponse t) {
            return WSOResponseParser.parse(t);
        }
    };
    private String userId;

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    @Override
    protected IParser<GetGetWRMSiteListReponse> getParser() {
        return parser;
    }

    public void request(String usercode,String name) {
        GetGetWRMSiteListRequest request = new GetGetWRMSiteListRequest();
        request.UserCode = usercode;
        request.Name = name;
        // The key is computed after UserCode and Name are set, so both are in place when getParams
        // is read.
        request.Md5Key = getMd5Key(request.getParams());
        setUserId(userId);
        callService(request);
    }

    /**
     * Returns null when no response is held; otherwise it returns whatever list the response's
     * Result field holds.
     */
    public List<GetDriverERPListBean> getPojectList() {
        GetGetWRMSiteListReponse reponse = getResult();
        if (reponse != null) {
            return reponse.Result;
        }
        return null;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
