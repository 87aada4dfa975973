/*
 * Request with UserCode and EduId. getParams joins the two in that order.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.webservice.service.WSORequest;

class RequestWorkOrderPreEducationDetails extends WSORequest {

    public String UserCode;
    public String EduId;

    @Override
    protected String getParams() {
        return UserCode + EduId;
    }
}
