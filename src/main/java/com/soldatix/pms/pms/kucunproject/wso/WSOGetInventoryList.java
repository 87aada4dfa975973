/*
 * Fetches one page of total inventory through GetDeviceTotalInventory and returns it as a Pager.
 * request fills an InventoryListRequest with user, storage, device and paging, derives its key
 * from getParams and remembers page, size and user before callService. getSitePager merges
 * getResult with those remembered values, so request has to run first for the pager to reflect the
 * page asked for.
 */
package com.soldatix.pms.pms.kucunproject.wso;

import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.pms.kucunproject.bean.InventoryBean;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

/**
 * 获取库存管理
 */
public class WSOGetInventoryList extends WSOBase<GetInventoryListResponse> {
    private String userId;

    private WSMethod method = new WSMethod("http://www.service.example",
            "GetDeviceTotalInventory");

    private SimpleWebService.IParser<GetInventoryListResponse> parser = new SimpleWebService.IParser<GetInventoryListResponse>() {

        @Override
        public WSResult.WSResultItem.ItemStatus parse(GetInventoryListResponse result) {
            return WSOResponseParser.parse(result);
        }
    };
    /**
     * Page of the last request, echoed into the pager; 1 until request runs.
     */
    private int currentPage = 1;
    /**
     * Page size of the last request, echoed into the pager; 20 until request runs.
     */
    private int pageNumber = 20;

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    @Override
    protected SimpleWebService.IParser<GetInventoryListResponse> getParser() {
        return parser;
    }

    /**
     * Unlike the in and out list calls, paging comes after the storage and device filters here, so
     * callers must keep this argument order.
     */
    public void request(String UserCode, String Storage, String Device,int CurrentPage, int PageSize) {

        InventoryListRequest request = new InventoryListRequest();
        request.UserCode = UserCode;
        request.Storage = Storage;
        request.CurrentPage = CurrentPage;
        request.PageSize = PageSize;
        request.Device = Device;
        // Kept so the pager reports the requested size, not anything from the response.
        pageNumber = request.PageSize;
        request.Md5Key = getMd5Key(request.getParams());

        currentPage = CurrentPage;

        setUserId(UserCode);
        callService(request);

    }

    public Pager<InventoryBean> getSitePager() {

        Pager<InventoryBean> pager = new Pager<InventoryBean>();
        GetInventoryListResponse getInventoryListResponse = getResult();
        // No result yet gives null instead of an empty pager.
        if (getInventoryListResponse == null) {
            return null;
        }
        pager.setCurrentPage(currentPage);
        // A null TotalNum becomes 0 total items; otherwise its int value is used, e.g. 130 stays
        // 130.
        pager.setTotalItems(getInventoryListResponse.TotalNum == null ? 0
                : getInventoryListResponse.TotalNum.intValue());
        pager.setPageNumber(pageNumber);
        pager.setDatas(getInventoryListResponse.Result);
        return pager;

    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
