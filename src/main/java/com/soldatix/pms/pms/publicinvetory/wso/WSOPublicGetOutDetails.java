/*
 * Fetches one public inventory out-storage record by its id from the GetPublicOutStorageInfo web
 * method. req builds a RequestGetOutDetails signed with getMd5Key and passes it to callService
 * from WSOBase. Afterwards getData reads getResult and yields the first entry of its Result list.
 */
package com.soldatix.pms.pms.publicinvetory.wso;

import com.soldatix.pms.pms.publicinvetory.bean.GetOutDetail;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

import java.util.List;

//* 出库单详情
public class WSOPublicGetOutDetails extends WSOBase<ResponseGetOutDetails> {
    private WSMethod method = new WSMethod("http://www.soldatix.com", "GetPublicOutStorageInfo");
    private SimpleWebService.IParser<ResponseGetOutDetails> parser = new SimpleWebService.IParser<ResponseGetOutDetails>() {
        @Override
        public WSResult.WSResultItem.ItemStatus parse(ResponseGetOutDetails model) {
            return WSOResponseParser.parse(model);
        }
    };

    @Override
    protected WSMethod getMethod() {
        return this.method;
    }

    public GetOutDetail getData() {
        ResponseGetOutDetails result = getResult();
        if (result != null) {
            List<GetOutDetail> data = result.Result;
            // Only the first list entry is returned. A null reply, a null list or an empty list
            // all give null.
            if (data != null && data.size() > 0) {
                return data.get(0);
            }
        }
        return null;
    }

    @Override
    protected SimpleWebService.IParser<ResponseGetOutDetails> getParser() {
        return this.parser;
    }

    public void req(String paperId) {
        RequestGetOutDetails request = new RequestGetOutDetails();
        request.ID = paperId;
        // Md5Key is computed after ID is set, so whatever getParams reads already includes the id.
        request.Md5Key = getMd5Key(request.getParams());

        this.callService(request);
    }
}
