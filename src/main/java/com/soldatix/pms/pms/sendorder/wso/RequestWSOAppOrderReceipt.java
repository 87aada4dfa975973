/*
 * Request with UserCode, Type, ID, ApprovalOpinion, AQRemarks, aqycode and isPaTa fields.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.webservice.service.WSORequest;

class RequestWSOAppOrderReceipt extends WSORequest {

    public String UserCode;
    public String Type;
    public String ID;
    public String ApprovalOpinion;
    public String AQRemarks;
    public String aqycode;
    public String isPaTa;

    /**
     * Joins UserCode, ID, Type and ApprovalOpinion, which is not their declaration order. The last
     * three fields are left out.
     */
    @Override
    protected String getParams() {
        return UserCode + ID + Type + ApprovalOpinion;
    }
}
