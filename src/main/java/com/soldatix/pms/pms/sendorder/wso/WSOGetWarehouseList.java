/*
 * Fetches a user's storehouses through the GetStorehouseList method. req sends a WarehouseRequest
 * with the user code via the inherited callService. getWarehouseList returns the WarehouseBean
 * list from the response type, which is a paged-list response. getMethod and getParser give the
 * base class the endpoint and the shared status parser.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.pms.sendorder.bean.WarehouseBean;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

import java.util.List;

/**
 * 获取仓库列表
 *
 */

public class WSOGetWarehouseList extends WSOBase<WSOGetWarehouseListResponse> {
    private WSMethod m = new WSMethod("http://www.soldatix.com",
            "GetStorehouseList");

    /**
     * Forwards to WSOResponseParser for the item status.
     */
    private SimpleWebService.IParser<WSOGetWarehouseListResponse> parser = new SimpleWebService.IParser<WSOGetWarehouseListResponse>() {

        @Override
        public WSResult.WSResultItem.ItemStatus parse(WSOGetWarehouseListResponse result) {
            return WSOResponseParser.parse(result);
        }
    };

    @Override
    protected WSMethod getMethod() {
        return m;
    }

    @Override
    protected SimpleWebService.IParser<WSOGetWarehouseListResponse> getParser() {
        return parser;
    }

    /**
     * 1、	获取仓库列表
     *
     * @param UserCode 用户名称

     */
    public void req(String UserCode) {
        WarehouseRequest warehouseRequest = new WarehouseRequest();
        warehouseRequest.UserCode = UserCode;

        // The request carries only UserCode when it is sent.
        callService(warehouseRequest);
    }

    /**
     * 获取数据集
     */
    public List<WarehouseBean> getWarehouseList() {
        WSOGetWarehouseListResponse result = getResult();
        // Only Result is read; any paging data in the response is ignored here, and null comes
        // back when there is no response.
        if (result != null) {
            return result.Result;
        }

        return null;
    }


}
