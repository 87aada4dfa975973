/*
 * Queries the remote GetSHList operation with year, flow type, return status and approval status
 * filters and returns the page as a Pager of LendFriend entries. request records the page and the
 * request's page size before signing and sending; getPager combines those with the stored result.
 * Results pass through without mapping, since the response list already holds LendFriend objects.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.entity.LendFriend;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

import java.util.List;

public class WSOGetSHList extends WSOBase<SHListReponse>{
    
    private WSMethod method = new WSMethod("http://www.service.example", "GetSHList");
    private SimpleWebService.IParser<SHListReponse> parser = new SimpleWebService.IParser<SHListReponse>(){
        @Override
        public WSResult.WSResultItem.ItemStatus parse(SHListReponse t) {
            return WSOResponseParser.parse(t);
        }};
    
    private int currentPage = 1;
    private int pageNumber = 20;
    
    @Override
    protected WSMethod getMethod() {
        return method;
    }

    @Override
    protected SimpleWebService.IParser<SHListReponse> getParser() {
        return parser;
    }

    public void request(String projectYear, String flowType, String returnStatus,
            String spStatus, String userCode, int currentPage) {
        SHListRequest request = new SHListRequest();
        request.projectYear = projectYear;
        request.flowType = flowType;
        request.returnStatus = returnStatus;
        request.spStatus = spStatus;
        request.UserCode = userCode;
        // This request names its page field PageIndex, not CurrentPage as the other requests here
        // do.
        request.PageIndex = currentPage;   
        this.currentPage = currentPage;
        // The page size is the request's own default, not chosen by the caller, and is recorded
        // before signing.
        pageNumber = request.PageSize;
        request.Md5Key = getMd5Key(request.getParams());
        super.callService(request);
    }

    /**
     * 获取得到的数据集
     */
    public Pager<LendFriend> getPager() {
        Pager<LendFriend> pager = new Pager<LendFriend>();
        SHListReponse response = getResult();
        if (response != null) {
            pager.setCurrentPage(currentPage);
            pager.setTotalItems(response.TotalNum == null ? 0 : response.TotalNum.intValue());
            pager.setPageNumber(pageNumber);
            List<LendFriend> list = response.Result;
            if (list != null && list.size() > 0) {
                // The response list is handed to the pager as is, with no per-item conversion.
                pager.setDatas(list);
            }
            return pager;
        }
        // Null means no result is available; an empty list still yields a pager with the count
        // fields set.
        return null;
    }
}
