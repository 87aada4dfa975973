/*
 * Fetches the assessment details of a receipt through TJ_OrderReceipt_AssessList. req sends the
 * receipt ID, WRMID and SiteID in a signed RequestEvaluateDetails through callService. getData
 * later reads the parsed ResponseEvaluateDetails and returns its first EvaluateDetailsBean.
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.pms.receipt.bean.EvaluateDetailsBean;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

import java.util.List;

public class WSOEvaluateDetails  extends WSOBase<ResponseEvaluateDetails>{
    private WSMethod method = new WSMethod("http://www.soldatix.com",
            "TJ_OrderReceipt_AssessList");
    private SimpleWebService.IParser<ResponseEvaluateDetails> parser = new SimpleWebService.IParser<ResponseEvaluateDetails>() {
        @Override
        public WSResult.WSResultItem.ItemStatus parse(
                ResponseEvaluateDetails rponse) {
            return WSOResponseParser.parse(rponse);
        }
    };

    @Override
    protected WSMethod getMethod() {
        return method;
    }
    /**
     * Returns null when there is no response, or when its Result list is null or empty. Otherwise
     * it returns only the first element and ignores the rest; for example, a Result of two beans
     * yields the first one.
     */
    public EvaluateDetailsBean getData(){
        ResponseEvaluateDetails r = getResult();
        if(r!=null){
            List<EvaluateDetailsBean> res = r.Result;
            if(res!=null&&res.size()>0){
                return res.get(0);
            }
        }
        return null;
    }
    @Override
    protected SimpleWebService.IParser<ResponseEvaluateDetails> getParser() {
        return parser;
    }

    public void req(String ID ,String WRMID,String SiteID) {
        RequestEvaluateDetails r = new RequestEvaluateDetails();
        r.ID = ID;
        r.WRMID = WRMID;
        r.SiteID = SiteID;

        // The key is derived from the three fields set just above.
        r.Md5Key = getMd5Key(r.getParams());
        callService(r);
    }
}
