/*
 * Makes a blocking SOAP 1.1 call with ksoap2. It puts a WSMethod's SoapObject into a reused
 * envelope, posts it over HTTP to the method's host URL and returns the envelope's response
 * object. SOAP faults and XML parse errors are thrown as WebServiceException, while I/O failures
 * pass through unchanged. While isDebug is true, the request and response dumps are logged.
 */
package com.soldatix.pms.webservice;

import android.util.Log;

import java.io.IOException;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.ksoap2.transport.ServiceConnection;
import org.xmlpull.v1.XmlPullParserException;

/**
 * WebService请求的帮助类。
 *
 */
public class WebServiceCallHelper {

    private static final String Tag = "WebServiceCallHelper";
    private static final int DEFAULT_TIMEOUT = 120000;
    /**
     * There is one envelope per helper, shared by every call, and marshals added with
     * registerMarshal stay on it; register them before callMethod.
     */
    private SoapSerializationEnvelope envelope;
    private HttpTransportSE trans;
    private Boolean isDebug = true;
    private int timeout = DEFAULT_TIMEOUT;

    /**
     * 构造函数。
     *
     * @param timeOut 超时间(毫秒)
     */
    public WebServiceCallHelper(int timeOut) {
        timeout = timeOut;
        envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
    }

    /**
     * 构造函数。
     */
    public WebServiceCallHelper() {
        this(DEFAULT_TIMEOUT);
    }

    /**
     * 向soap中增加Marshal。
     */

    @SuppressWarnings("rawtypes")
    public void registerMarshal(Marshal marshal) {
        marshal.register(envelope);
    }

    /**
     * 调用WebService的方法并获取结果。
     *
     * @param method WebService的方法对象
     * @return WebService的结果对象
     * @throws WebServiceException WebService出错的异常
     * @throws IOException         读写出错的异常
     */
    public Object callMethod(WSMethod method) throws WebServiceException,
            IOException {
        SoapObject parameters = method.getParameters();
        envelope.bodyOut = parameters;
        envelope.dotNet = true;
        String _url = method.getHostUrl();
        trans = new HttpTransportSE(_url, timeout);

        String namespace = parameters.getNamespace();
        // The SOAP action is the namespace with a trailing slash ensured, followed by the method
        // name: namespace ns with method Get gives ns/Get, and namespace ns/ gives the same.
        String soapAction = namespace.endsWith("/") ? namespace
                : namespace + "/";
        soapAction += parameters.getName();

        if (isDebug) {
            trans.debug = isDebug;
        }
        try {
            trans.call(soapAction, envelope);
            if (isDebug) {
                Log.d(Tag, trans.requestDump);
            }
            Object result = envelope.getResponse();
            if (isDebug) {
                Log.d(Tag, trans.responseDump);
            }
            return result;
        } catch (SoapFault e) {
            throw new WebServiceException(e);
        } catch (IOException e) {
            throw e;
        } catch (XmlPullParserException e) {
            throw new WebServiceException(e);
        } finally {
            // This runs after success and failure alike; errors while disconnecting are swallowed
            // so they never replace the call's own result or exception.
            ServiceConnection conn = trans.getConnection();
            if (conn != null) {
                try {
                    conn.disconnect();
                } catch (Exception ex) {
                }
            }
        }
    }
}
