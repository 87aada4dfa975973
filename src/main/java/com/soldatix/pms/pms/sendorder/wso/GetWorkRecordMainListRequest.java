/*
 * Paged request with six string filter fields.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.webservice.service.WSOPageRequest;

class GetWorkRecordMainListRequest extends WSOPageRequest {

    public String type;
    public String UserCode;
    public String WRMTitleOrCode;
    public String ProName;
    public String Status;
    public String FlowStatus;

    /**
     * CurrentPage and PageSize come from WSOPageRequest and are placed between ProName and Status.
     * FlowStatus is not included in the result.
     */
    @Override
    protected String getParams() {
        return type + UserCode + WRMTitleOrCode + ProName + CurrentPage + PageSize + Status;
    }
}
