/*
 * Request carrying user, title, state and site fields. Its getParams returns UserCode directly, so
 * a null UserCode yields null.
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.webservice.service.WSORequest;

/**
 * 请求实体类
 */
class GetWorkRecordMainListRequest extends WSORequest {
    public String UserCode;
    public String Title;
    public String State;
    public String SiteID;

    protected String getParams() {
        return UserCode;
    }
}
