/*
 * Paged request whose getParams joins UserCode, Project_Name and the inherited CurrentPage and
 * PageSize, in that order, into one string.
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.webservice.service.WSOPageRequest;

/**
 * 请求实体类
 */
class GetAppOrderReceiptListRequest extends WSOPageRequest {
    public String UserCode;
    public String Project_Name;

    protected String getParams() {
        return UserCode + Project_Name + CurrentPage + PageSize;
    }
}
