/*
 * Fetches details for one photo from the remote TJ_GetReportPhotoDetailInfo operation and returns
 * them as a ReportInfo. request signs and sends the call with the user and photo id; getReportInfo
 * then takes the first entry of the stored result.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.ReportInfo;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

public class WSOGetReportPhotoDetail extends WSOBase<ReportPhotoInfoResponse>{
    
    private WSMethod method = new WSMethod("http://www.service.example",  "TJ_GetReportPhotoDetailInfo"); 
    private SimpleWebService.IParser<ReportPhotoInfoResponse> parser = new SimpleWebService.IParser<ReportPhotoInfoResponse>(){
        @Override
        public WSResult.WSResultItem.ItemStatus parse(ReportPhotoInfoResponse t) {
            return WSOResponseParser.parse(t);
        }};

    @Override
    protected WSMethod getMethod() {
        return method;
    }
    
    @Override
    protected SimpleWebService.IParser<ReportPhotoInfoResponse> getParser() {
        return parser;
    }
    /**应用服务照片详细信息
     * @param userCode 登陆用户Code
     * @param S_ID 照片id
     * */
    public void request(String userCode, String S_ID){
        ReportPhotoInfoRequest request = new ReportPhotoInfoRequest();
        request.UserCode = userCode;
        request.S_ID = S_ID;
        // The key is computed after both fields are set.
        request.Md5Key = getMd5Key(request.getParams());
        super.callService(request);
    }
    public ReportInfo getReportInfo(){
        ReportInfo info = null;
        ReportPhotoInfoResponse response = getResult();
        // Null response, null list and empty list all lead to a null return; only index 0 is ever
        // read.
        if(response != null && response.Result != null && response.Result.size() > 0){
            info = response.Result.get(0);
        }
        return info;
    }

}
