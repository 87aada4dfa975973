/*
 * Request holding a user code that does not override the signing parameter string.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.webservice.service.WSORequest;


class YearRequest extends WSORequest{
    public String UserCode;
}
