/*
 * Request that carries only a user code, and that code alone is its signing parameter string.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.webservice.service.WSORequest;


class WarehouseRequest extends WSORequest{
    public String UserCode;
    @Override
    protected String getParams() {
        return UserCode;
    }
}
