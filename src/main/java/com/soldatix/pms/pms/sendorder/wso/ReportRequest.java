/*
 * Request with UserCode, WRMID, WPEID, SignatureName and a Base64Image string. It keeps the
 * inherited getParams.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.webservice.service.WSORequest;

class ReportRequest extends WSORequest {
    public String UserCode;
    public String WRMID;
    public String WPEID;
    public String SignatureName;
    public String Base64Image;
}
