/*
 * Request with UserCode, ID, Type and Remarks fields.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.webservice.service.WSORequest;

class RequestWSOKuGuan extends WSORequest {

    public String UserCode;
    public String ID;
    public String Type;
    public String Remarks;

    /**
     * Only UserCode and ID, in that order, make up the result.
     */
    @Override
    protected String getParams() {
        return UserCode + ID;
    }
}
