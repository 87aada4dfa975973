/*
 * Fetches one key point's details from the remote GetSiteKeyPointInfo operation by user and flow
 * id. request signs and sends the call, and getKeyPointInfo later returns the first KeyPoint of
 * the stored result or null.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.KeyPoint;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

public class WSOGetSiteKeyPointInfo extends WSOBase<KeyPointInfoReponse>{
    private WSMethod method = new WSMethod("http://www.service.example", "GetSiteKeyPointInfo"); 
    private SimpleWebService.IParser<KeyPointInfoReponse> parser = new SimpleWebService.IParser<KeyPointInfoReponse>(){
        @Override
        public WSResult.WSResultItem.ItemStatus parse(KeyPointInfoReponse t) {
            return WSOResponseParser.parse(t);
        }};
    
        @Override
        protected WSMethod getMethod() {
            return method;
        }
        
        @Override
        protected SimpleWebService.IParser<KeyPointInfoReponse> getParser() {
            return parser;
        }
        /**
         * @param userCode 当前用户
         * @param flowId   要点ID
         * */
        public void request(String userCode, String flowId){
            KeyPointInfoRequest request = new KeyPointInfoRequest();
            request.UserCode = userCode;
            request.FlowID = flowId;
            // The key is taken after both fields are in place.
            request.Md5Key = getMd5Key(request.getParams());
            super.callService(request);
        }
        
        public KeyPoint getKeyPointInfo(){
            KeyPoint info = null;
            KeyPointInfoReponse response = getResult();
            // Any entries past the first are ignored; a null response, a null list and an empty
            // list each give null.
            if(response != null && response.Result != null && response.Result.size() > 0){
                info = response.Result.get(0);
            }
            return info;
        }
}
