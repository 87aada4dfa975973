// Stand-in for the Baidu map SDK's BaiduMapSDKException: thrown when the SDK cannot be initialized.
package com.baidu.mapapi.common;

public class BaiduMapSDKException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public BaiduMapSDKException(String message) {
        super(message);
    }
}
