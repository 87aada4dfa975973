/*
 * Fetches one public inventory in-storage record by its id from the GetPublicInStorageInfo web
 * method. req builds a RequestGetInDetails signed with getMd5Key and passes it to callService from
 * WSOBase. Afterwards getData reads getResult and yields the first entry of its Result list.
 */
package com.soldatix.pms.pms.publicinvetory.wso;

import com.soldatix.pms.pms.publicinvetory.bean.GetInDetail;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

import java.util.List;

//* 公共库存入库详情
public class WSOPublicGetInDetails extends WSOBase<ResponsePublicGetInDetails> {
    private WSMethod method = new WSMethod("http://www.soldatix.com", "GetPublicInStorageInfo");
    private SimpleWebService.IParser<ResponsePublicGetInDetails> parser = new SimpleWebService.IParser<ResponsePublicGetInDetails>() {
        @Override
        public WSResult.WSResultItem.ItemStatus parse(ResponsePublicGetInDetails model) {
            return WSOResponseParser.parse(model);
        }
    };

    @Override
    protected WSMethod getMethod() {
        return this.method;
    }

    public GetInDetail getData() {
        ResponsePublicGetInDetails result = getResult();
        if (result != null) {
            List<GetInDetail> data = result.Result;
            // The reply carries a list, but only its first entry is returned. A null reply, a null
            // list or an empty list all give null.
            if (data != null && data.size() > 0) {
                return data.get(0);
            }
        }
        return null;
    }

    @Override
    protected SimpleWebService.IParser<ResponsePublicGetInDetails> getParser() {
        return this.parser;
    }

    public void req(String paperId) {
        RequestGetInDetails request = new RequestGetInDetails();
        request.ID = paperId;
        // Md5Key is computed after ID is set, so whatever getParams reads already includes the id.
        request.Md5Key = getMd5Key(request.getParams());

        this.callService(request);
    }
}
