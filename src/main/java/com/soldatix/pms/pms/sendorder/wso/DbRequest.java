/*
 * WSORequest carrying only a UserCode. It inherits getParams unchanged.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.webservice.service.WSORequest;

class DbRequest extends WSORequest {

    public String UserCode;
}
