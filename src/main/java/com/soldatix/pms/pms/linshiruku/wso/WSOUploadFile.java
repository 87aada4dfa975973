/*
 * Uploads one image, given as a Base64 string, to the UploadFile web method. request fills in the
 * user code, image name and image data, signs their concatenation with getMd5Key and calls the
 * service. getData then returns the name and URL from the parsed response.
 */
package com.soldatix.pms.pms.linshiruku.wso;

import android.text.TextUtils;

import com.soldatix.pms.pms.linshiruku.bean.UploadFileSuccessBean;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSODataResponse;
import com.soldatix.pms.webservice.service.WSORequest;
import com.soldatix.pms.webservice.service.WSOResponseParser;

public class WSOUploadFile extends WSOBase<WSOUploadFile.WSOUploadFileResponse> {

    private WSMethod method = new WSMethod("http://www.soldatix.com", "UploadFile");
    private SimpleWebService.IParser<WSOUploadFileResponse> parser = new SimpleWebService.IParser<WSOUploadFileResponse>() {
        @Override
        public WSResult.WSResultItem.ItemStatus parse(WSOUploadFileResponse data) {
            return WSOResponseParser.parse(data);
        }
    };

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    @Override
    protected SimpleWebService.IParser<WSOUploadFileResponse> getParser() {
        return parser;
    }

    /**
     * All three fields are set before getParams runs because the signature is taken over their
     * values.
     */
    public void request(String userCode, String imageName, String base64Image) {
        WSOUploadFileRequest requset = new WSOUploadFileRequest();
        requset.UserCode = userCode;
        requset.ImageName = imageName;
        requset.Base64Image = base64Image;
        requset.Md5Key = getMd5Key(requset.getParams());
        callService(requset);
    }

    /**
     * Returns null when getResult holds no response, so callers check for null before reading the
     * URL.
     */
    public UploadFileSuccessBean getData() {
        WSOUploadFileResponse bean = getResult();
        if (bean != null) {
            return bean.Result;
        }
        return null;
    }

    class WSOUploadFileRequest extends WSORequest {

        public String UserCode;
        public String ImageName;
        public String Base64Image;

        /**
         * Concatenates UserCode, then ImageName and Base64Image only when they are non-empty. For
         * code "5", name "x.jpg" and data "d1" the signed string is "5x.jpgd1".
         */
        @Override
        protected String getParams() {
            String params = UserCode;
            if (!TextUtils.isEmpty(ImageName)) {
                params += ImageName;
            }
            if (!TextUtils.isEmpty(Base64Image)) {
                params += Base64Image;
            }
            return params;
        }
    }

    public class WSOUploadFileResponse extends WSODataResponse<UploadFileSuccessBean> {

    }
}
