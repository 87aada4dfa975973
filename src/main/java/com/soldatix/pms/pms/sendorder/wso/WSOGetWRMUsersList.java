/*
 * Searches work-order staff through PM_GetWRMUsersList by party type, user, project and person
 * name. request fills a GetGetWRMUsersListRequest, signs it from its params and hands it to
 * callService. getPojectList returns the GetWRMUsersListBean list held in the result. A userId
 * string with getter and setter is stored alongside.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.pms.sendorder.bean.GetWRMUsersListBean;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

import java.util.List;

/**
 * 获取工单用户列表
 */
public class WSOGetWRMUsersList extends WSOBase<GetGetWRMUsersListReponse> {
    private String userId;
    private WSMethod m = new WSMethod("http://www.soldatix.com",
            "PM_GetWRMUsersList");

    /**
     * Status parsing is shared with the other services through WSOResponseParser.
     */
    private SimpleWebService.IParser<GetGetWRMUsersListReponse> parser = new SimpleWebService.IParser<GetGetWRMUsersListReponse>() {

        @Override
        public WSResult.WSResultItem.ItemStatus parse(GetGetWRMUsersListReponse reponse) {
            return WSOResponseParser.parse(reponse);
        }
    };

    @Override
    protected WSMethod getMethod() {
        return m;
    }

    @Override
    protected SimpleWebService.IParser<GetGetWRMUsersListReponse> getParser() {
        return parser;
    }

    /**
     * 1、	根据条件查询
     *
     * @param type 类型  "partA" ：甲方 "partB" ：乙方 "partC" ：劳务
     * @param UserCode 用户名称
     * @param ProjectID 项目名称id
     * @param Name 人员名称
     */
    public void request(String type,String UserCode,String ProjectID,String Name){
        // Each of the four arguments is copied straight into the request without checks, so empty
        // filters go to the server as given.
        GetGetWRMUsersListRequest request=new GetGetWRMUsersListRequest();
        request.type=type;
        request.UserCode=UserCode;
        request.ProjectID=ProjectID;
        request.Name=Name;
        // Computed after all four fields are set, so the key reflects the full query.
        request.Md5Key=getMd5Key(request.getParams());
        this.setUserId(userId);
        callService(request);
    }

    /**
     * Returns the response's user list, or null when no response is held.
     */
    public List<GetWRMUsersListBean> getPojectList() {
        GetGetWRMUsersListReponse result = getResult();
        if (result != null) {
            return result.Result;
        }

        return null;
    }


    private int currentPage = 1;
    private int pageNumber = 20;


    /**
     * Returns the value last given to setUserId.
     */
    public String getUserId() {
        return userId;
    }

    /**
     * Stores the id as given, with no checks.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
