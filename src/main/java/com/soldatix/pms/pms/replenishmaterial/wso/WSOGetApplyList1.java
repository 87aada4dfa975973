/*
 * Fetches one page of requisitions from the first list operation and turns the reply into a Pager.
 * request builds a GetApply1ListRequest, signs it with getMd5Key over getParams and calls the
 * service. It also stores the page number and size so that getMyPager can label the result. If
 * getMyPager runs before any request, it falls back to page 1 and size 20, and it returns null
 * whenever getResult gives nothing.
 */
package com.soldatix.pms.pms.replenishmaterial.wso;

import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.pms.replenishmaterial.bean.ApplyItem;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

/* 领料 申领单列表请求； 获取申领单列表（两种情况）   */
public class WSOGetApplyList1 extends WSOBase<Apply1ListResponse> {


    private WSMethod method = new WSMethod("http://www.soldatix.com", "PM_GetDeviceApplyList");
    private SimpleWebService.IParser<Apply1ListResponse> parser = new SimpleWebService.IParser<Apply1ListResponse>() {
        @Override
        public WSResult.WSResultItem.ItemStatus parse(Apply1ListResponse response) {
            return WSOResponseParser.parse(response);
        }
    };

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    @Override
    protected SimpleWebService.IParser<Apply1ListResponse> getParser() {
        return parser;
    }


    private int currentPage = 1;
    private int pageNumber = 20;


    public void request(String UserCode, String name, String ProNameOrCode, int currentPage, int pageNumber) {
        GetApply1ListRequest request = new GetApply1ListRequest();
        request.UserCode = UserCode;
        request.Name = name;
        request.ProNameOrCode = ProNameOrCode;
        // The single name filter fills both Name and WRMTitleOrCode.
        request.WRMTitleOrCode = name;
        request.CurrentPage = currentPage;
        request.PageSize = pageNumber;

        this.currentPage = currentPage;
        this.pageNumber = pageNumber;

        // The key covers only UserCode, page and size, so changing the name or project filter
        // leaves it unchanged.
        request.Md5Key = getMd5Key(request.getParams());
        callService(request);
    }

    public Pager<ApplyItem> getMyPager() {
        Pager<ApplyItem> pager = new Pager<ApplyItem>();
        Apply1ListResponse result = getResult();
        if (result != null) {
            pager.setCurrentPage(currentPage);
            // A missing total count is reported as 0 items instead of failing.
            pager.setTotalItems(result.TotalNum == null ? 0 : result.TotalNum.intValue());
            pager.setPageNumber(pageNumber);
            pager.setDatas(result.Result);
            return pager;
        }
        return null;
    }
}
