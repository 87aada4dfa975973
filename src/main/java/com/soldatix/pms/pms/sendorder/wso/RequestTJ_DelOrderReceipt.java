/*
 * Request that names one record by its ID. getParams returns that ID, or null when it is unset.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.webservice.service.WSORequest;

class RequestTJ_DelOrderReceipt extends WSORequest {


    public String ID;


    @Override
    protected String getParams() {
        return ID ;
    }
}
