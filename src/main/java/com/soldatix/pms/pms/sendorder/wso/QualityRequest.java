/*
 * Request carrying only Project_Id. It keeps the inherited getParams.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.webservice.service.WSORequest;

class QualityRequest extends WSORequest {
    public String Project_Id;
}
