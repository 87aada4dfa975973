/*
 * Request that adds only the work-record id WRMID to the WSORequest base fields.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.webservice.service.WSORequest;

class SignRequest extends WSORequest {
    public String WRMID;
}
