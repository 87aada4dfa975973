/*
 * Paged request whose getParams joins UserCode, Project_Name and the inherited CurrentPage and
 * PageSize. State takes no part in the result.
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.webservice.service.WSOPageRequest;

/**
 * 请求实体类
 */
class GetOrderReceiptListRequest extends WSOPageRequest {
    public String UserCode;
    public String State;
    public String Project_Name;

    protected String getParams() {
        return UserCode +Project_Name+ CurrentPage + PageSize;
    }
}
