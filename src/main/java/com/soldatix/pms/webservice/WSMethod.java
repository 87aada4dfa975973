/*
 * Describes one SOAP call: a ksoap2 SoapObject holding the namespace, the method name and any
 * added parameters, plus the endpoint URL that WebServiceCallHelper posts to.
 */
package com.soldatix.pms.webservice;

import org.ksoap2.serialization.SoapObject;

/**
 * WebService的方法，可以设置相应参数，以及调用的URL地址。
 */
public class WSMethod {
    private String methodName;

    private SoapObject so = null;

    private String hostUrl = null;

    public WSMethod(String namespace, String method) {
        methodName = method;
        so = new SoapObject(namespace, method);
    }

    public String getMethodName() {
        return methodName;
    }

    public void addParameter(String name, Object value) {
        so.addProperty(name, value);
    }

    public void clearParameter() {
        // Parameters are cleared by building a new, empty SoapObject with the same namespace and
        // name; a reference taken earlier from getParameters still holds the old parameters.
        so = new SoapObject(so.getNamespace(), so.getName());
    }

    public Object getParameter(String name) {
        return so.getProperty(name);
    }

    public SoapObject getParameters() {
        return so;
    }

    public String getHostUrl() {
        return hostUrl;
    }

    public void setHostUrl(String hostUrl) {
        this.hostUrl = hostUrl;
    }

}
