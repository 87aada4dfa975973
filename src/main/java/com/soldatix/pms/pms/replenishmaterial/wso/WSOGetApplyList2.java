/*
 * Fetches one page of requisitions from the second list operation and wraps the reply in a Pager.
 * request builds a GetApply2ListRequest, signs it with getMd5Key over getParams and calls the
 * service. It also remembers the page number and size for getMyPager. Without a prior request,
 * getMyPager labels the data as page 1 of size 20, and it returns null whenever the base holds no
 * result.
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
public class WSOGetApplyList2 extends WSOBase<Apply2ListResponse> {


    private WSMethod method = new WSMethod("http://www.soldatix.com", "PM_GetDeviceApplyYCLList");
    private SimpleWebService.IParser<Apply2ListResponse> parser = new SimpleWebService.IParser<Apply2ListResponse>() {
        @Override
        public WSResult.WSResultItem.ItemStatus parse(Apply2ListResponse response) {
            return WSOResponseParser.parse(response);
        }
    };

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    @Override
    protected SimpleWebService.IParser<Apply2ListResponse> getParser() {
        return parser;
    }


    private int currentPage = 1;
    private int pageNumber = 20;


    public void request(String UserCode, String name, String ProNameOrCode, int currentPage, int pageNumber) {
        GetApply2ListRequest request = new GetApply2ListRequest();
        request.UserCode = UserCode;
        request.Name = name;
        request.ProNameOrCode = ProNameOrCode;
        // The single name filter fills both Name and WRMTitleOrCode.
        request.WRMTitleOrCode = name;
        request.CurrentPage = currentPage;
        request.PageSize = pageNumber;

        this.currentPage = currentPage;
        this.pageNumber = pageNumber;

        // The key is built only from UserCode, page and size, so the name and project filters do
        // not change it.
        request.Md5Key = getMd5Key(request.getParams());
        callService(request);
    }

    public Pager<ApplyItem> getMyPager() {
        Pager<ApplyItem> pager = new Pager<ApplyItem>();
        Apply2ListResponse result = getResult();
        if (result != null) {
            pager.setCurrentPage(currentPage);
            // A null total count becomes 0 items, so the pager still builds.
            pager.setTotalItems(result.TotalNum == null ? 0 : result.TotalNum.intValue());
            pager.setPageNumber(pageNumber);
            pager.setDatas(result.Result);
            return pager;
        }
        return null;
    }
}
