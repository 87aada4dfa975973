/*
 * Request whose getParams starts with UserCode, then adds ID, Type and ApprovalOpinion. GrMun is
 * carried but not joined.
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.webservice.service.WSORequest;

class RequestWSOAppOrderReceipt extends WSORequest {
    public String ID;
    public String Type;
    public String ApprovalOpinion;
    public String UserCode;
    public String GrMun;
    protected String getParams() {
        return UserCode+ID+Type+ApprovalOpinion;
    }
}
