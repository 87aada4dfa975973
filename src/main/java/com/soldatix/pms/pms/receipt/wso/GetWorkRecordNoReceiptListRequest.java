/*
 * Paged request whose getParams joins UserCode, WRMTitleOrCode, CurrentPage and PageSize. For
 * example, "u", "k", 1 and 20 give "uk120".
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.webservice.service.WSOPageRequest;

class GetWorkRecordNoReceiptListRequest extends WSOPageRequest {
    public String UserCode;
    public String WRMTitleOrCode;
    public String State;

    protected String getParams() {
        return UserCode+ WRMTitleOrCode+ CurrentPage + PageSize;
    }
}
