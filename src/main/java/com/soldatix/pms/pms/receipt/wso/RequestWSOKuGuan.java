/*
 * Request whose getParams joins only UserCode and then ID. Remarks and Type are not part of the
 * result.
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.webservice.service.WSORequest;

class RequestWSOKuGuan extends WSORequest {
    public String ID;
    public String UserCode;
    public String Remarks;
    public String Type;
    protected String getParams() {
        return UserCode+ID;
    }
}
