/*
 * Requests one page of the public inventory out-storage list from the GetPublicOutStorageList web
 * method and turns the reply into a Pager. request fills a GetOutListRequest, signs it with
 * getMd5Key, remembers the page number and size, and passes it to callService from WSOBase. The
 * base class obtains the method and the reply parser through getMethod and getParser. getSitePager
 * later combines getResult with the remembered page values, so it reflects only the most recent
 * request call.
 */
package com.soldatix.pms.pms.publicinvetory.wso;

import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.pms.kucunproject.bean.GetOutItem;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

/** 公用库存出库列表 */
public class WSOGetPublicOutList extends WSOBase<GetOutListResponse> {
    private WSMethod method = new WSMethod("http://www.soldatix.com", "GetPublicOutStorageList");
    /**
     * Status extraction for every reply is delegated to the shared WSOResponseParser, the same as
     * in the other service classes here.
     */
    private SimpleWebService.IParser<GetOutListResponse> parser = new SimpleWebService.IParser<GetOutListResponse>() {
        @Override
        public WSResult.WSResultItem.ItemStatus parse(GetOutListResponse model) {
            return WSOResponseParser.parse(model);
        }
    };

    /**
     * These page values are copied into the Pager and overwritten on each request call. The
     * defaults of 1 and 20 only show up if getSitePager runs before any request.
     */
    private int currentPage = 1;
    private int pageNumber = 20;

    @Override
    protected WSMethod getMethod() {
        return this.method;
    }

    @Override
    protected SimpleWebService.IParser<GetOutListResponse> getParser() {
        return this.parser;
    }

    private String userId;
    public void request(String userId, int currentPage, int pageSize,
                        String storage, String proName, String proCode, String lsCode) {

        GetOutListRequest request = new GetOutListRequest();
        request.UserCode = userId;
        request.Storage= storage;
        request.CurrentPage = currentPage;
        request.PageSize = pageSize;
        request.ProName = proName;
        request.ProCode = proCode;
        request.LSCode = lsCode;

        // The page size is kept so getSitePager can report it. For example, request(u, 3, 10, ...)
        // leaves currentPage at 3 and pageNumber at 10.
        this.pageNumber = request.PageSize;
        // Md5Key is derived only after every other field is filled, so whatever getParams reads
        // already holds its final value.
        request.Md5Key = getMd5Key(request.getParams());

        this.currentPage = currentPage;
        this.setUserId(userId);
        this.callService(request);
    }

    /**
     * 分页获取数据.
     *
     * @return Pager对象
     */
    public Pager<GetOutItem> getSitePager() {
        Pager<GetOutItem> pager = new Pager<GetOutItem>();
        GetOutListResponse response = this.getResult();
        // Without a reply this returns null instead of an empty Pager, so callers must check for
        // null. Result is passed on as it stands and may itself be null.
        if (response != null) {
            pager.setCurrentPage(currentPage);
            // A missing TotalNum counts as zero items rather than failing when it is unboxed.
            pager.setTotalItems(response.TotalNum == null ? 0 : response.TotalNum.intValue());
            pager.setPageNumber(pageNumber);
            pager.setDatas(response.Result);
            return pager;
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
