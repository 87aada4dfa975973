/*
 * Fetches the site JD list for a project and site through PM_GetSiteJDList and exposes it as
 * DeviceAndLine beans. request fills a DLRequest with the project and site IDs, signs it and calls
 * callService. getDLList then returns the Result list of the parsed DLReponse, or null when there
 * is none.
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.pms.receipt.bean.DeviceAndLine;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

import java.util.List;

public class WSOGetDeviceAndLine extends WSOBase<DLReponse>{
    private WSMethod method = new WSMethod("http://www.soldatix.com", "PM_GetSiteJDList");
    private SimpleWebService.IParser<DLReponse> parser = new SimpleWebService.IParser<DLReponse>(){

        @Override
        public WSResult.WSResultItem.ItemStatus parse(DLReponse s) {
            WSResult.WSResultItem.ItemStatus  i = WSOResponseParser.parse(s);

            return i;
        }
    };
    private String  userId;
    private int currentPage = 1;
    private int pageNumber = 20;
    @Override
    protected WSMethod getMethod() {
        return method;
    }

    @Override
    protected SimpleWebService.IParser<DLReponse> getParser() {
        return parser;
    }
    public void request(String ProjectID,String  SiteID ) {
        DLRequest  r = new DLRequest ();
        // ProjectID and SiteID are sent in the ProId and SiteId fields.
        r.ProId = ProjectID ;
        r.SiteId = SiteID;
        // The key is computed after both IDs are set, so it covers them.
        r.Md5Key = getMd5Key(r.getParams());
        setUserId(userId);
        callService(r);
    }
    public List<DeviceAndLine> getDLList(){
        DLReponse r = getResult();
        // Null when no response is available. Otherwise the Result list is returned as parsed, and
        // it may itself be null.
        if (r != null) {
            return r.Result;
        }
        return null;

    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
