/*
 * Fetches one page of a site's legacy items from the remote TJ_GetSiteLegacyInfo operation as a
 * Pager of Legacy. request fills and signs a LegacyListRequest, keeping the page number and the
 * request's page size; getPager then joins these with the stored result.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.entity.Legacy;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

import java.util.List;

/**
 * 站点留询件列表
 * */
public class WSOGetSiteLegacyList extends WSOBase<LegacyListReponse>{
    
    private WSMethod method = new WSMethod("http://www.service.example", "TJ_GetSiteLegacyInfo");
    private SimpleWebService.IParser<LegacyListReponse> parser = new SimpleWebService.IParser<LegacyListReponse>(){
        @Override
        public WSResult.WSResultItem.ItemStatus parse(LegacyListReponse t) {
            return WSOResponseParser.parse(t);
        }};
    
    private int currentPage = 1;
    private int pageNumber = 20;
    
    @Override
    protected WSMethod getMethod() {
        return method;
    }

    @Override
    protected SimpleWebService.IParser<LegacyListReponse> getParser() {
        return parser;
    }
    /**
     * 
     * @param UserCode  当前用户
     * @param Site_Id   站点ID
     * @param CurrentPage   当前页
     */
    public void request(String UserCode, String Site_Id, int CurrentPage) {
        LegacyListRequest request = new LegacyListRequest();
        request.UserCode = UserCode;
        // The request spells this field Site_ID, while the parameter is Site_Id.
        request.Site_ID = Site_Id;
        request.CurrentPage = CurrentPage;   
        this.currentPage = CurrentPage;
        // The size is the request's own default, stored so the pager matches what was asked.
        pageNumber = request.PageSize;
        // Signed after all fields are set.
        request.Md5Key = getMd5Key(request.getParams());
        super.callService(request);
    }

    /**
     * 获取得到的数据集
     */
    public Pager<Legacy> getPager() {
        Pager<Legacy> pager = new Pager<Legacy>();
        LegacyListReponse response = getResult();
        if (response != null) {
            pager.setCurrentPage(currentPage);
            pager.setTotalItems(response.TotalNum == null ? 0 : response.TotalNum.intValue());
            pager.setPageNumber(pageNumber);
            List<Legacy> list = response.Result;
            // An empty or missing list leaves the pager's data as it started, but the total and
            // page fields are still filled.
            if (list != null && list.size() > 0) {
                pager.setDatas(list);
            }
            return pager;
        }
        // Null is returned only when there is no stored result.
        return null;
    }
}
