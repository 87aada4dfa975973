/*
 * WSORequest that adds Name and UserCode fields and keeps the inherited getParams.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.webservice.service.WSORequest;

class AqyRequest extends WSORequest {
    public String Name;
    public String UserCode;
}
