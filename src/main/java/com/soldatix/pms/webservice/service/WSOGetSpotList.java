/*
 * Looks up the sign-in spots of one key point through the remote TJ_PhotoKeyPointSpotInfo
 * operation. request signs and sends the call with the user and key id, and getSpotList then
 * returns the stored result list directly.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.SpotInfo;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

import java.util.List;

public class WSOGetSpotList extends WSOBase<SpotInfoResponse>{
    private WSMethod method = new WSMethod("http://www.service.example", "TJ_PhotoKeyPointSpotInfo");
    private SimpleWebService.IParser<SpotInfoResponse> parser = new SimpleWebService.IParser<SpotInfoResponse>(){
        @Override
        public WSResult.WSResultItem.ItemStatus parse(SpotInfoResponse t) {
            return WSOResponseParser.parse(t);
        }};
    
    
        @Override
        protected WSMethod getMethod() {
            return method;
        }
        
        @Override
        protected SimpleWebService.IParser<SpotInfoResponse> getParser() {
            return parser;
        }
        /**
         * 查看要点签到点
         * @param UserCode 登陆用户
         * @param SKID     要点KeyID
         * */
        public void request(String UserCode, String SKID){
            SpotInfoRequest request = new SpotInfoRequest();
            request.UserCode = UserCode;
            request.SKID = SKID;
            // The key is computed after both fields are set.
            request.Md5Key = getMd5Key(request.getParams());
            super.callService(request);
        }
        
        public List<SpotInfo> getSpotList(){
            SpotInfoResponse response = getResult();
            // An empty list is turned into null, so callers see null for no response, a missing
            // list or zero spots alike, and never get an empty list back.
            if(response!=null&&response.Result!=null&&response.Result.size()>0){
                return response.Result;
            }
            return null;
        }
}
