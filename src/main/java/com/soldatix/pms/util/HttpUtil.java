/*
 * Sends HTTP GET and POST requests through one pooled client built once in the static block, and
 * returns either the response body as a string or the raw response stream to a caller's listener.
 * Every public method funnels into the four-argument call. That method builds the request, lets an
 * IHttpListener attach the body, executes it, sends status 200 to onDoStream and any other status
 * to onError, then aborts the request and closes the stream in finally. The string-returning
 * variants collect the body in a StringBuilder captured by an anonymous listener. The shared
 * client is only created in the static block, so nothing rebuilds it after shutdown.
 */
package com.soldatix.pms.util;

import com.soldatix.pms.common.task.HttpEntityWithProgress;
import com.soldatix.pms.common.task.LocalTaskException;
import com.soldatix.pms.common.task.ServerTaskException;
import com.soldatix.pms.common.task.TaskException;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

/** 向远程服务器发送请求的工具类，可用于获取远程文本信息，也可用于下载远程文件 */
public final class HttpUtil {
    /** 连接字符集 */
    private static final String CHARSET = "UTF-8";

    /** io流的缓存区大小 */
    private static final int BUFFER_SIZE = 8192;

    /** 最大并发连接数(超过部分排队等待) */
    private static final int MAX_CONNECTIONS = 20;

    /** 从连接池中获取连接的超时时间(超过部分排队等待) */
    private static final int POOL_TIMEOUT = 3000;

    /** 连接超时时间 */
    private static final int CONNECTION_TIMEOUT = 5000;

    /** IO操作的超时 */
    private static final int SO_TIMEOUT = 10000;

    /** 单次最大下载大小 40Mb */
    public static final long MAX_SIZE = 40 * 1024 * 1024;

    /**
     * Shared by all threads and calls; the thread-safe connection manager allows 20 requests at
     * once, at most 10 to one host, and a request that waits longer than POOL_TIMEOUT (3000 ms)
     * for a free connection fails with an exception.
     */
    private static HttpClient client;
    static {
        BasicHttpParams params = new BasicHttpParams();
        // 设置HTTP参数
        HttpProtocolParams.setContentCharset(params, CHARSET);
        // POST bodies are sent with an Expect: 100-continue header, so the server can refuse the
        // request before the body is transmitted.
        HttpProtocolParams.setUseExpectContinue(params, true);
        HttpProtocolParams.setUserAgent(params, "Mozilla/5.0(Linux;U;Android 2.2.1;en-us;Nexus One Build.FRG83) AppleWebKit/553.1(KHTML,like Gecko) Version/4.0 Mobile Safari/533.1");
        // 设置连接管理器的超时
        ConnManagerParams.setTimeout(params, POOL_TIMEOUT);
        // 设置每个主机的最大连接数
        ConnManagerParams.setMaxConnectionsPerRoute(params, new ConnPerRouteBean(MAX_CONNECTIONS / 2));
        // 设置最大连接数
        ConnManagerParams.setMaxTotalConnections(params, MAX_CONNECTIONS);
        // 设置连接超时
        HttpConnectionParams.setConnectionTimeout(params, CONNECTION_TIMEOUT);
        // 设置 socket 超时
        HttpConnectionParams.setSoTimeout(params, SO_TIMEOUT);
        // Skipping the stale-connection check saves a test read each time a pooled connection is
        // reused.
        HttpConnectionParams.setStaleCheckingEnabled(params, false);
        HttpConnectionParams.setTcpNoDelay(params, true);
        HttpConnectionParams.setSocketBufferSize(params, BUFFER_SIZE);

        // 设置我们的HttpClient支持HTTP和HTTPS两种模式
        SchemeRegistry schemeRegistry = new SchemeRegistry();
        schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));

        ThreadSafeClientConnManager cm = new ThreadSafeClientConnManager(params, schemeRegistry);
        client = new DefaultHttpClient(cm, params);

        // 关闭空闲超过60秒的连接
        client.getConnectionManager().closeIdleConnections(60, TimeUnit.SECONDS);
        // 关闭所有已过期的连接
        client.getConnectionManager().closeExpiredConnections();
    }

    /**
     * Receives the body stream of a 200 response, the request URL and the declared body length;
     * call closes the stream after onStream returns, so the stream must be consumed inside the
     * callback.
     */
    public interface onInputStreamListener {
        /** 流数据 */
        void onStream(String curl, InputStream is, long bytes) throws IOException;
    }

    /**
     * Upload progress callback; it is used only by wrapping a multipart entity in
     * HttpEntityWithProgress together with the request URL.
     */
    public interface onOutputStreamListener {
        /** 流数据 */
        void onStream(String curl, long curT, long total) throws IOException;

        /** 取消下载 */
        boolean onCancel(String curl);
    }

    private HttpUtil() {
    }

    /** 关闭HttpClient的连接管理器 */
    public static void shutdown() {
        // After this the shared pool is shut down, and any later request goes through that same
        // client.
        client.getConnectionManager().shutdown();
    }

    /** 获得接口内容 */
    public static String get(String url) throws IOException {
        // A GET carries no form, so parameters are null and no entity is built.
        return call(false, url, null);
    }

    public static String post(String url, List<NameValuePair> parameters) throws IOException {
        return call(true, url, parameters);
    }

    /** 发出Get请求并获得远程服务器返回流 */
    public static void getStream(final String url, final onInputStreamListener listener) throws IOException {
        call(false, url, null, new DefaultHttpListener() {
            @Override
            public void onDoStream(HttpResponse response, InputStream is) throws IOException {
                // getContentLength is negative when the response declares no Content-Length, so
                // bytes cannot be taken as an exact size.
                listener.onStream(url, is, response.getEntity().getContentLength());
            }

        });
    }

    /** 发送Post请求，并从返回流中读取相关数据 */
    public static void postStream(String url, MultipartEntity entity, onInputStreamListener listener)
            throws IOException {
        // A null progress listener sends the multipart entity without the progress wrapper.
        postStream(url, entity, listener, null);
    }

    public static String postStream(String url, MultipartEntity entity, onOutputStreamListener poslistener)
            throws IOException {
        HttpEntity enti = entity;
        // With a progress listener the entity is wrapped so upload progress is reported; otherwise
        // the multipart entity is sent as is.
        if (poslistener != null) {
            enti = new HttpEntityWithProgress(entity, poslistener, url);
        }
        final StringBuilder strBuilder = new StringBuilder();
        call(true, url, enti, new DefaultHttpListener() {

            @Override
            public void onDoStream(HttpResponse response, InputStream in) throws IOException {
                HttpEntity responseEntity = response.getEntity();
                // A positive declared length is read through EntityUtils; a length of 0 or -1 (for
                // example a chunked reply) falls back to reading the buffered stream to its end.
                if (responseEntity != null && responseEntity.getContentLength() > 0) {
                    strBuilder.append(EntityUtils.toString(responseEntity, CHARSET));
                } else if (responseEntity != null) {
                    strBuilder.append(readStreamToString(in));
                }
            }

        });
        // Yields an empty string when the response had no entity.
        return strBuilder.toString();
    }

    public static void postStream(final String url, MultipartEntity entity, final onInputStreamListener listener,
            onOutputStreamListener postListener) throws IOException {
        HttpEntity enti = entity;
        if (postListener != null) {
            enti = new HttpEntityWithProgress(entity, postListener, url);
        }
        call(true, url, enti, new DefaultHttpListener() {

            @Override
            public void onDoStream(HttpResponse response, InputStream is) throws IOException {
                listener.onStream(url, is, response.getEntity().getContentLength());
            }

        });
    }

    /** 将流读取为字符串 */
    private static String readStreamToString(InputStream in) throws IOException {
        // A null stream gives an empty string instead of an exception.
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[BUFFER_SIZE];
        int len = 0;
        while ((len = in.read(buffer)) != -1) {
            bos.write(buffer, 0, len);
        }
        // Bytes are gathered first and decoded once as UTF-8, so a multi-byte character split
        // across two 8192-byte reads still decodes intact.
        return new String(bos.toByteArray(), CHARSET);
    }

    /** 实现post,get,等方法请求 */
    private static void call(boolean isPost, String url, final HttpEntity entity, IHttpListener listener)
            throws IOException {
        // The listener is required because it both attaches the request body and consumes the
        // response.
        if (listener == null) {
            throw new IllegalArgumentException("onStreamListener is not null");
        }
        HttpUriRequest request;
        if (isPost) {
            request = new HttpPost(url);
        } else {
            request = new HttpGet(url);
        }
        // For a GET the default listener ignores the entity, so passing one has no effect.
        listener.onSetupRequestEntity(request, entity);

        InputStream is = null;
        try {
            HttpResponse response = client.execute(request);
            HttpEntity responseEntity = response.getEntity();
            // Only exactly 200 counts as success; 201, 204 or a 3xx that reaches this point goes
            // to onError.
            int statusCode = response.getStatusLine().getStatusCode();
            // 请求成功
            if (statusCode == 200) {
                // 检查文件大小
                if (responseEntity.getContentLength() > MAX_SIZE) {
                    // The check uses the declared length: 41943041 bytes, one over 40 × 1024 ×
                    // 1024, is rejected before any body is read, while an undeclared length (-1)
                    // passes.
                    throw new IOException("文件内容太大，无法处理");
                }
                is = responseEntity.getContent();
                // The listener reads a buffered wrapper, while the raw stream stays in is so that
                // finally can close it.
                listener.onDoStream(response, new BufferedInputStream(is));
            } else {
                listener.onError(response, statusCode, response.getStatusLine().getReasonPhrase());
            }
        } finally {
            // Aborting after the listener returns or throws releases the connection without
            // draining unread body bytes, so a partly read download does not keep a pool slot.
            if (!request.isAborted())
                request.abort();
            // 关闭流并释放链接
            if (is != null) {
                try {
                    // Close errors are swallowed so they cannot replace an exception already
                    // thrown from the try block.
                    is.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * The listener below reads the whole body as text, whether or not the response declares a
     * Content-Length.
     */
    private static String call(boolean isPost, String url, List<NameValuePair> parameters) throws IOException {
        final StringBuilder strBuilder = new StringBuilder();

        // GET请求没有参数时不创建表单实体
        HttpEntity formEntity = parameters != null ? new UrlEncodedFormEntity(parameters, CHARSET) : null;
        // A POST with null parameters is sent with a null entity.
        call(isPost, url, formEntity, new DefaultHttpListener() {

            @Override
            public void onDoStream(HttpResponse response, InputStream is) throws IOException {
                HttpEntity responseEntity = response.getEntity();

                if (responseEntity != null && responseEntity.getContentLength() > 0) {
                    strBuilder.append(EntityUtils.toString(responseEntity, CHARSET));
                } else if (responseEntity != null) {
                    strBuilder.append(readStreamToString(is));
                }
            }

        });
        return strBuilder.toString();
    }

    /**
     * Lets call delegate three steps: attaching the request body, handling a non-200 status and
     * consuming a 200 body.
     */
    interface IHttpListener {
        void onSetupRequestEntity(HttpUriRequest request, HttpEntity entity);

        void onError(HttpResponse response, int status, String msg);

        void onDoStream(HttpResponse response, InputStream is) throws IOException;
    }

    private static abstract class DefaultHttpListener implements IHttpListener {
        @Override
        public void onSetupRequestEntity(HttpUriRequest request, HttpEntity entity) {
            // Only POST carries a body; for GET the entity is dropped.
            if (request instanceof HttpPost) {
                ((HttpPost) request).setEntity(entity);
            }
        }

        @Override
        public void onError(HttpResponse response, int status, String msg) {
            // Maps each status range to an exception type: 404 gives LocalTaskException, 503 gives
            // ServerTaskException, and 204 or 302 gives TaskException. It never returns normally,
            // so with this listener call ends in an exception for any status other than 200.
            if (status >= 400 && status < 500) {
                throw new LocalTaskException("客户端调用时发生错误:状态码=" + status + ",消息:" + msg);
            } else if (status >= 500) {
                throw new ServerTaskException("服务器调用时发生错误:状态码=" + status + ",消息:" + msg);
            } else {
                throw new TaskException("未知状态，客户端未做处理，状态码=" + status + ",消息:" + msg);
            }
        }

    }
}
