/*
 * Checked exception for SOAP-level failures. The wrapping constructor keeps the original exception
 * as its cause, and the no-argument constructor uses a fixed message.
 */
package com.soldatix.pms.webservice;

/**
 * WebService的出错异常。
 *
 */
public class WebServiceException extends Exception {

    private static final long serialVersionUID = -6227036090630119173L;

    /**
     * 构造函数。
     */
    public WebServiceException() {
        super("web service call error");
    }

    /**
     * 构造函数。
     *
     * @param message 出错的信息
     */
    public WebServiceException(String message) {
        super(message);
    }

    /**
     * 构造函数。
     *
     * @param e 原始的出错的异常
     */
    public WebServiceException(Exception e) {
        super("web service call error", e);
    }
}
