/*
 * Fetches the detail of one report from the remote TJ_GetReportInfo operation for a given key and
 * type, then exposes only the first returned entry. request builds and signs a ReportInfoRequest
 * and passes it to the base class; getReportInfo reads the stored result afterwards.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.ReportInfo;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

public class WSOGetReportInfo extends WSOBase<ReportInfoResponse>{
    private WSMethod method = new WSMethod("http://www.service.example", "TJ_GetReportInfo"); 
    private SimpleWebService.IParser<ReportInfoResponse> parser = new SimpleWebService.IParser<ReportInfoResponse>(){
        @Override
        public WSResult.WSResultItem.ItemStatus parse(ReportInfoResponse t) {
            return WSOResponseParser.parse(t);
        }};
    
        @Override
        protected WSMethod getMethod() {
            return method;
        }
        
        @Override
        protected SimpleWebService.IParser<ReportInfoResponse> getParser() {
            return parser;
        }
        /**
         * 请求汇报详细信息
         * @param userCode 用户id
         * @param SKID 要点id
         * @param SType  要点类型
         */
        public void request(String userCode, String SKID, String SType){
            ReportInfoRequest request = new ReportInfoRequest();
            request.UserCode = userCode;
            request.SKID = SKID;
            request.SType = SType;
            // Signed last so the key is computed over all three fields.
            request.Md5Key = getMd5Key(request.getParams());
            super.callService(request);
        }
        
        public ReportInfo getReportInfo(){
            ReportInfo info = null;
            ReportInfoResponse response = getResult();
            // Only the first element is used and any others are ignored; a missing result, a
            // missing list or an empty list all give null.
            if(response != null && response.Result != null && response.Result.size() > 0){
                info = response.Result.get(0);
            }
            return info;
        }
    
}
