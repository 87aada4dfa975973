/*
 * Queries work-order sites through PM_GetWRMSiteList, filtered by project id, type and name.
 * request fills a GetORProjectListRequest, signs it from getParams and sends it through
 * callService. getPojectList returns the GetORSiteListBean list from the held response. A userId
 * field with plain accessors is also kept on the instance.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.pms.receipt.bean.GetORSiteListBean;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

import java.util.List;

/**
 * 获取工单项目列表
 */
public class WSOGetWRMSiteList extends WSOBase<GetORProjectListReponse> {
    private String userId;
    private WSMethod m = new WSMethod("http://www.soldatix.com",
            "PM_GetWRMSiteList");

    /**
     * Responses are judged by the common WSOResponseParser.
     */
    private SimpleWebService.IParser<GetORProjectListReponse> parser = new SimpleWebService.IParser<GetORProjectListReponse>() {

        @Override
        public WSResult.WSResultItem.ItemStatus parse(GetORProjectListReponse reponse) {
            return WSOResponseParser.parse(reponse);
        }
    };

    @Override
    protected WSMethod getMethod() {
        return m;
    }

    @Override
    protected SimpleWebService.IParser<GetORProjectListReponse> getParser() {
        return parser;
    }

    /**
     * Takes Project_Id, Type and Name as the filter, all passed to the server unchanged.
     */
    public void request(String Project_Id, String Type, String Name
                        ) {
        GetORProjectListRequest request = new GetORProjectListRequest();

        request.Name = Name;
        request.Project_Id = Project_Id;
        request.Type = Type;
        // All three filter fields are set above, so the key from getParams reflects them.
        request.Md5Key=getMd5Key(request.getParams());
        this.setUserId(userId);
        callService(request);
    }

    /**
     * Returns the site list from the response, or null when getResult gives null.
     */
    public List<GetORSiteListBean> getPojectList() {
        GetORProjectListReponse result = getResult();
        if (result != null) {
            return result.Result;
        }

        return null;
    }


    private int currentPage = 1;
    private int pageNumber = 20;


    /**
     * Returns whatever was last stored with setUserId.
     */
    public String getUserId() {
        return userId;
    }

    /**
     * Plain setter; no validation or side effect.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
