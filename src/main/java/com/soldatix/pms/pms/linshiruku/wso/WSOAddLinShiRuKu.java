/*
 * Sends a save call to the SaveInStoreAPP web method with a creator, remarks and up to nine image
 * URLs. request copies the arguments into an inner request object, spreads the image list across
 * fixed slots, signs the joined parameters with getMd5Key and hands the request to callService.
 * The shared parser passes status checking to WSOResponseParser.
 */
package com.soldatix.pms.pms.linshiruku.wso;

import android.text.TextUtils;

import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOPageListResponse;
import com.soldatix.pms.webservice.service.WSORequest;
import com.soldatix.pms.webservice.service.WSOResponseParser;

import java.util.List;

public class WSOAddLinShiRuKu extends WSOBase<WSOAddLinShiRuKu.WSOAddLinShiRuKuReponse> {
    private WSMethod method = new WSMethod("http://www.soldatix.com", "SaveInStoreAPP");
    private SimpleWebService.IParser<WSOAddLinShiRuKuReponse> parser = new SimpleWebService.IParser<WSOAddLinShiRuKuReponse>() {
        @Override
        public WSResult.WSResultItem.ItemStatus parse(WSOAddLinShiRuKuReponse data) {
            return WSOResponseParser.parse(data);
        }
    };

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    @Override
    protected SimpleWebService.IParser<WSOAddLinShiRuKuReponse> getParser() {
        return parser;
    }

    /**
     * Fills the request, signs it and sends it. The signature is computed after every field is set
     * because getParams reads those fields.
     */
    public void request(String CreatePerson, String Remarks, List<String> image) {
        WSOAddLinShiRuKuRequset requset = new WSOAddLinShiRuKuRequset();
        requset.CreatePerson = CreatePerson;
        requset.Remarks = Remarks;
        // Images map by list position to Image1 through Image9. An element at index 9 or later
        // matches no case and is not sent. A list of three URLs fills Image1 to Image3 and leaves
        // the other slots null.
        if (!image.isEmpty()) {
            for (int i=0; i<image.size(); i++) {
                String url = image.get(i);
                switch (i) {
                    case 0: requset.Image1 = url; break;
                    case 1: requset.Image2 = url; break;
                    case 2: requset.Image3 = url; break;
                    case 3: requset.Image4 = url; break;
                    case 4: requset.Image5 = url; break;
                    case 5: requset.Image6 = url; break;
                    case 6: requset.Image7 = url; break;
                    case 7: requset.Image8 = url; break;
                    case 8: requset.Image9 = url; break;
                }
            }
        }
        // Md5Key is derived from getParams before sending, so a field changed after this line
        // would not be covered by the signature.
        requset.Md5Key = getMd5Key(requset.getParams());
        callService(requset);
    }

    class WSOAddLinShiRuKuRequset extends WSORequest {

        public String CreatePerson;
        public String Remarks;
        public String Image1;
        public String Image2;
        public String Image3;
        public String Image4;
        public String Image5;
        public String Image6;
        public String Image7;
        public String Image8;
        public String Image9;

        /**
         * Builds the string that is signed: CreatePerson, then Remarks and each image URL in slot
         * order, skipping any that are null or empty. For example, creator "7", no remarks and
         * images "a" and "b" give "7ab".
         */
        @Override
        protected String getParams() {
            String params = CreatePerson;
            if (!TextUtils.isEmpty(Remarks)) {
                params += Remarks;
            }
            if (!TextUtils.isEmpty(Image1)) {
                params += Image1;
            }
            if (!TextUtils.isEmpty(Image2)) {
                params += Image2;
            }
            if (!TextUtils.isEmpty(Image3)) {
                params += Image3;
            }
            if (!TextUtils.isEmpty(Image4)) {
                params += Image4;
            }
            if (!TextUtils.isEmpty(Image5)) {
                params += Image5;
            }
            if (!TextUtils.isEmpty(Image6)) {
                params += Image6;
            }
            if (!TextUtils.isEmpty(Image7)) {
                params += Image7;
            }
            if (!TextUtils.isEmpty(Image8)) {
                params += Image8;
            }
            if (!TextUtils.isEmpty(Image9)) {
                params += Image9;
            }
            return params;
        }
    }

    public class WSOAddLinShiRuKuReponse extends WSOPageListResponse<String> {

    }
}
