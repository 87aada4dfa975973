/*
 * Queries the remote GetPublicDeviceTotalInventory operation for one page of public stock and
 * wraps the rows in a Pager of InventoryBean2. request fills a PublicInventoryListRequest, signs
 * it with getMd5Key over user, page and size, and sends it via callService. It also stores the
 * page and size in instance fields. getSitePager reads getResult together with those stored
 * values, so the two methods share state and must be called in that order. Until request runs, the
 * stored page is 1 and the size is 20.
 */
package com.soldatix.pms.pms.publicinvetory.wso;

import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.pms.publicinvetory.bean.InventoryBean2;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

/**
 * <pre>
 * 描述: 公用库存查询
 * </pre>
 */
public class WSOGetPublicInventoryList extends WSOBase<GetPublicInventoryListResponse> {
    private String userId;
    private WSMethod method;
    private SimpleWebService.IParser<GetPublicInventoryListResponse> parser;
    private int currentPage;
    private int pageNumber;

    public WSOGetPublicInventoryList() {
        method = new WSMethod(
                "http://www.soldatix.com",
                "GetPublicDeviceTotalInventory");
        parser = new SimpleWebService.IParser<GetPublicInventoryListResponse>() {
            @Override
            public WSResult.WSResultItem.ItemStatus parse(GetPublicInventoryListResponse response) {
                return WSOResponseParser.parse(response);
            }
        };
        currentPage = 1;
        pageNumber = 20;
    }

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    @Override
    protected SimpleWebService.IParser<GetPublicInventoryListResponse> getParser() {
        return parser;
    }

    /**
     * The parameter order differs from WSOGetPublicInList.request: storage and device come before
     * page and size, and there are no project or LSCode filters. Swapping arguments here still
     * compiles when both are Strings.
     */
    public void request(String usercode, String StorageID, String Device, int page, int size) {
        PublicInventoryListRequest req = new PublicInventoryListRequest();
        req.UserCode = usercode;
        req.Storage = StorageID;
        req.CurrentPage = page;
        req.PageSize = size;
        req.Device = Device;
        // Kept so that getSitePager reports the size that was actually requested, not the default
        // 20.
        pageNumber = req.PageSize;
        // The signature covers user, page and size only. For example, "u7" with page 1 and size 20
        // signs "u7120", and changing Device or Storage leaves the key the same.
        req.Md5Key = getMd5Key(req.getParams());
        currentPage = page;
        setUserId(usercode);
        callService(req);
    }

    /**
     * Returns null when no response is present. A missing TotalNum becomes 0 total items, while
     * page and size come from the last request call, e.g. page 2 and size 50.
     */
    public Pager<InventoryBean2> getSitePager() {
        Pager<InventoryBean2> pager = new Pager<InventoryBean2>();

        GetPublicInventoryListResponse res = getResult();
        if (res != null) {

            pager.setCurrentPage(currentPage);
            pager.setTotalItems(res.TotalNum == null ? 0 : res.TotalNum.intValue());
            pager.setPageNumber(pageNumber);
            pager.setDatas(res.Result);
        } else {
            return null;
        }

        return pager;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
