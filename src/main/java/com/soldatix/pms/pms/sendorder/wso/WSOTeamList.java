/*
 * Fetches the team list for a project through the PM_GetWRMCompanyList method. request fills a
 * TeamRequest with user and project, signs it from its params and sends it with callService.
 * getTeamList returns the TeamBean list from the response held by getResult. getMethod and
 * getParser supply the base class with the endpoint and the shared parser.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.pms.sendorder.bean.TeamBean;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

import java.util.List;

/**
 * 获取分组列表
 */
public class WSOTeamList extends WSOBase<TeamReponse> {
    private WSMethod m = new WSMethod("http://www.soldatix.com",
            "PM_GetWRMCompanyList");

    /**
     * The parser only forwards to WSOResponseParser, so status rules match the other services.
     */
    private SimpleWebService.IParser<TeamReponse> parser = new SimpleWebService.IParser<TeamReponse>() {

        @Override
        public WSResult.WSResultItem.ItemStatus parse(
                TeamReponse reponse) {
            return WSOResponseParser.parse(reponse);
        }
    };

    @Override
    protected WSMethod getMethod() {
        return m;
    }

    @Override
    protected SimpleWebService.IParser<TeamReponse> getParser() {
        return parser;
    }

    /**
     * 获取分组列表
     *
     * @param UserCode  用户名称
     * @param ProjectID 项目ID
     */
    public void request(String UserCode, String ProjectID) {
        TeamRequest request = new TeamRequest();
        request.UserCode = UserCode;
        request.ProjectID = ProjectID;
        // UserCode and ProjectID are set first, so the key reflects both.
        request.Md5Key = getMd5Key(request.getParams());
        callService(request);
    }

    /**
     * 获取数据集
     */
    public List<TeamBean> getTeamList() {
        TeamReponse result = getResult();
        // Returns the response's team list, or null when no response is held.
        if (result != null) {
            return result.Result;
        }

        return null;
    }
}
