/*
 * Request whose getParams returns the ID field unchanged, even when it is null.
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.webservice.service.WSORequest;

class RequestTJ_GetOrderReceiptBySiteID extends WSORequest {
    public String ID;

    protected String getParams() {
        return ID;
    }
}
