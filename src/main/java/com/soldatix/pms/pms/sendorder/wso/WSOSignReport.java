/*
 * Uploads a signature image for a work order through the SignatureReport method. request fills a
 * ReportRequest with the user, the work order id, the signature name, the Base64 image text and
 * WPEID, then sends it with callService. The reply is judged by the shared status parser, and this
 * class has no getter for a response body.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

/**
 * 上报签名
 *
 */

public class WSOSignReport extends WSOBase<ReportReponse> {
    private WSMethod m = new WSMethod("http://www.soldatix.com",
            "SignatureReport");

    /**
     * Success or failure comes from WSOResponseParser.
     */
    private SimpleWebService.IParser<ReportReponse> parser = new SimpleWebService.IParser<ReportReponse>() {

        @Override
        public WSResult.WSResultItem.ItemStatus parse(ReportReponse reponse) {
            return WSOResponseParser.parse(reponse);
        }
    };

    @Override
    protected WSMethod getMethod() {
        return m;
    }

    @Override
    protected SimpleWebService.IParser<ReportReponse> getParser() {
        return parser;
    }

    public void request(String UserCode, String WRMID, String SignatureName, String Base64Image, String WPEID) {
        ReportRequest request = new ReportRequest();
        request.UserCode=UserCode;
        request.WRMID=WRMID;
        request.SignatureName=SignatureName;
        // The image goes in as Base64 text unchanged; no encoding or size check happens here.
        request.Base64Image=Base64Image;
        request.WPEID=WPEID;
        callService(request);
    }

}
