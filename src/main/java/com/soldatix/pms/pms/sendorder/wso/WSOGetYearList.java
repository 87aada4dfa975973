/*
 * Fetches the list of years available to a user through the GetYearList method. request sends a
 * YearRequest carrying the user code via the inherited callService. getList returns the YearBean
 * list from the response that getResult holds. getMethod and getParser give the base class the
 * endpoint and the shared status parser.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.pms.sendorder.bean.YearBean;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

import java.util.List;

/**
 * 获取年份列表
 */
public class WSOGetYearList extends WSOBase<YearResponse> {
    private WSMethod m = new WSMethod("http://www.soldatix.com",
            "GetYearList");

    /**
     * Item status is decided by WSOResponseParser.
     */
    private SimpleWebService.IParser<YearResponse> parser = new SimpleWebService.IParser<YearResponse>() {

        @Override
        public WSResult.WSResultItem.ItemStatus parse(YearResponse reponse) {
            return WSOResponseParser.parse(reponse);
        }
    };

    @Override
    protected WSMethod getMethod() {
        return m;
    }

    @Override
    protected SimpleWebService.IParser<YearResponse> getParser() {
        return parser;
    }

    public void request (String UserCode
                        ) {
        YearRequest request = new YearRequest();

        request.UserCode=UserCode;

        // UserCode is the only field set before sending.
        callService(request);
    }

    /**
     * Returns the response's year list, or null when getResult gives null.
     */
    public List<YearBean> getList() {
        YearResponse result = getResult();
        if (result != null) {
            return result.Result;
        }

        return null;
    }
}
