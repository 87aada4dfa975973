/*
 * Fetches the record list for one creator from the GetInStoreAPPList web method. request signs the
 * creator value with getMd5Key and calls the service. Once the call completes, getList reads the
 * parsed page response and returns its Result list of LinShiRuKuBean rows.
 */
package com.soldatix.pms.pms.linshiruku.wso;

import com.soldatix.pms.pms.linshiruku.bean.LinShiRuKuBean;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOPageListResponse;
import com.soldatix.pms.webservice.service.WSORequest;
import com.soldatix.pms.webservice.service.WSOResponseParser;

import java.util.List;

public class WSOLinShiRuKuList extends WSOBase<WSOLinShiRuKuList.WSOWSOLinShiRuKuListReponse> {
    private WSMethod method = new WSMethod("http://www.soldatix.com", "GetInStoreAPPList");
    private SimpleWebService.IParser<WSOWSOLinShiRuKuListReponse> parser = new SimpleWebService.IParser<WSOWSOLinShiRuKuListReponse>() {
        @Override
        public WSResult.WSResultItem.ItemStatus parse(WSOWSOLinShiRuKuListReponse data) {
            return WSOResponseParser.parse(data);
        }
    };

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    @Override
    protected SimpleWebService.IParser<WSOWSOLinShiRuKuListReponse> getParser() {
        return parser;
    }

    public void request(String CreatePerson) {
        WSOWSOLinShiRukUListRequset requset = new WSOWSOLinShiRukUListRequset();
        requset.CreatePerson = CreatePerson;
        requset.Md5Key = getMd5Key(requset.getParams());
        callService(requset);
    }

    /**
     * Returns null when getResult holds no response, so callers must check for null before using
     * the list.
     */
    public List<LinShiRuKuBean> getList() {
        WSOWSOLinShiRuKuListReponse reponse = getResult();
        if (reponse != null) {
            return reponse.Result;
        }
        return null;
    }

    class WSOWSOLinShiRukUListRequset extends WSORequest {

        public String CreatePerson;

        /**
         * The signed string is the creator value alone.
         */
        @Override
        protected String getParams() {
            return CreatePerson;
        }
    }

    public class WSOWSOLinShiRuKuListReponse extends WSOPageListResponse<LinShiRuKuBean> {

    }
}
