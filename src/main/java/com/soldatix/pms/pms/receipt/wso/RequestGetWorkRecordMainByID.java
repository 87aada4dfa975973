/*
 * Request by one ID. Its getParams returns that ID unchanged, null included.
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.webservice.service.WSORequest;

class RequestGetWorkRecordMainByID extends WSORequest {
    public String ID;

    protected String getParams() {
        return ID;
    }
}
