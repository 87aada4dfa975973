/*
 * Wraps one web-service call that fetches the detail bean of a single pre-education record.
 * request fills a request object with a user code and an education id, signs it with an MD5 key
 * built from that request's parameter string, and passes it to callService from the base class.
 * getData later unwraps whatever response the base class holds. The method and parser fields are
 * fixed per instance and handed to the base class through getMethod and getParser.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.pms.sendorder.bean.WorkOrderPreEducationDetailBean;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;


public class WSOWorkOrderPreEducationDetails extends WSOBase<ResponseWorkOrderPreEducationDetails> {

    private WSMethod method = new WSMethod("http://www.soldatix.com", "TJ_WorkOrderPreEducationDetails");
    private SimpleWebService.IParser<ResponseWorkOrderPreEducationDetails> parser = new SimpleWebService.IParser<ResponseWorkOrderPreEducationDetails>() {
        @Override
        public WSResult.WSResultItem.ItemStatus parse(ResponseWorkOrderPreEducationDetails response) {
            return WSOResponseParser.parse(response);
        }
    };

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    @Override
    protected SimpleWebService.IParser<ResponseWorkOrderPreEducationDetails> getParser() {
        return parser;
    }

    public void request(String userCode,String EduId) {
        RequestWorkOrderPreEducationDetails request = new RequestWorkOrderPreEducationDetails();
        request.UserCode = userCode;
        request.EduId = EduId;
        request.Md5Key = getMd5Key(request.getParams());
        callService(request);
    }

    /**
     * Returns null when getResult has no response; otherwise returns the Result bean of that
     * response.
     */
    public WorkOrderPreEducationDetailBean getData() {
        ResponseWorkOrderPreEducationDetails response = getResult();
        if (response != null) {
            return response.Result;
        }
        return null;
    }
}
