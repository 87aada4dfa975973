/*
 * Wraps two related web-service operations behind one object and picks between them by the type
 * given to the constructor. getMethod returns method1 when type is 1 and method2 for any other
 * value, so the request overload a caller uses must match that type. request(String,int) builds a
 * CaptainId-keyed request, and request(String) builds a WRMID-keyed one. Each request is signed
 * with an MD5 key over its parameter string before callService sends it. Both operations share one
 * parser and one paged list response of ShiGongWuLiaoInfo.
 */
package com.soldatix.pms.pms.shigongwuliaomanager.wso;

import android.text.TextUtils;

import com.soldatix.pms.entity.ShiGongWuLiaoInfo;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOPageListResponse;
import com.soldatix.pms.webservice.service.WSORequest;
import com.soldatix.pms.webservice.service.WSOResponseParser;

public class WSOShiGongWuLiao extends WSOBase<WSOShiGongWuLiao.WSOWSOShiGongWuLiaoReponse> {

    private WSMethod method1 = new WSMethod("http://www.soldatix.com", "GetSHOutStoreListByCaptainId");

    private WSMethod method2 = new WSMethod("http://www.soldatix.com", "GetSHOutStoreDeviceByWRMIDId");



    private SimpleWebService.IParser<WSOWSOShiGongWuLiaoReponse> parser = new SimpleWebService.IParser<WSOWSOShiGongWuLiaoReponse>() {

        @Override
        public WSResult.WSResultItem.ItemStatus parse(WSOWSOShiGongWuLiaoReponse response) {
            return WSOResponseParser.parse(response);
        }
    };

    private  int type;
    public WSOShiGongWuLiao(int type) {
        this.type = type;
    }

    @Override
    protected WSMethod getMethod() {
        return type == 1? method1 :method2;
    }

    @Override
    protected SimpleWebService.IParser<WSOWSOShiGongWuLiaoReponse> getParser() {
        return parser;
    }

    /**
     * Only CaptainId is set, so ProjectCode and DeviceName stay null and add nothing to the
     * signing string; pageNum is not placed in the request.
     */
    public void request(String CaptainId, int pageNum) {
        WSOWSOShiGongWuLiaoRequset request = new WSOWSOShiGongWuLiaoRequset();
        request.CaptainId = CaptainId;
        request.Md5Key = getMd5Key(request.getParams());

        callService(request);
    }


    public void request(String WRMID) {
        WSOWSOShiGongWuLiaoRequset2 request = new WSOWSOShiGongWuLiaoRequset2();
        request.WRMID = WRMID;
        request.Md5Key = getMd5Key(request.getParams());
        callService(request);
    }

    class WSOWSOShiGongWuLiaoRequset2 extends WSORequest{
        public String WRMID;

        public String DeviceName;
        /**
         * The signing string is WRMID followed by DeviceName only when DeviceName is non-empty;
         * for example, WRMID "W9" with DeviceName "pump" gives "W9pump".
         */
        @Override
        protected String getParams() {
            String filter=WRMID;
            if (!TextUtils.isEmpty(DeviceName)) {
                filter+=DeviceName;
            }

            return filter;
        }
    }

    class WSOWSOShiGongWuLiaoRequset extends WSORequest{

        public String ProjectCode;

        public String DeviceName;

        public String CaptainId;

        /**
         * Appends ProjectCode and then DeviceName to CaptainId, each only when non-empty; for
         * example, CaptainId "C1" with only DeviceName "x" gives "C1x".
         */
        @Override
        protected String getParams() {
            String filter=CaptainId;

            if (!TextUtils.isEmpty(ProjectCode)) {
                filter+=ProjectCode;
            }

            if (!TextUtils.isEmpty(DeviceName)) {
                filter+=DeviceName;
            }

            return filter;
        }
    }
    /**
     * This type is public because ActShiGongWuLiaoManagerList, in another package, casts handler
     * data to it and reads its Result list.
     */
    public class WSOWSOShiGongWuLiaoReponse extends WSOPageListResponse<ShiGongWuLiaoInfo> {
    }


}
