/*
 * Runs one SOAP method in the background and presents its outcome as a typed result and a
 * SimpleStatus. callService cancels any earlier request and starts a WebServiceProxy. That proxy's
 * parse step turns the response JSON into resultType, and the supplied IParser then decides the
 * item status. Lifecycle messages reach the caller through the SimpleHandler. getResult and
 * getStatus read the proxy's WSResult and may each wait up to three seconds for it.
 */
package com.soldatix.pms.webservice;

import android.os.AsyncTask;

import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.util.GsonUtil;
import com.soldatix.pms.webservice.WSResult.WSResultItem;

/**
 * 简单的方法一次状态的异步访问
 *
 * @param <Result> 返回结果
 */
public class SimpleWebService<Result> {
    private SimpleHandler handler = null;
    private IParser<Result> parser = null;
    private Class<Result> resultType = null;
    public WSMethod method;
    /**
     * Milliseconds passed to WebServiceProxy; it applies only to calls started after setTimeout.
     */
    private int timeout = 60000;
    private WebServiceProxy proxy = null;

    /**
     * @param handler    处理结果回调方法
     * @param parser     解析结果
     * @param resultType 结果类型
     */
    public SimpleWebService(SimpleHandler handler, IParser<Result> parser,
                            Class<Result> resultType) {
        this.handler = handler;
        this.parser = parser;
        this.resultType = resultType;
    }

    /**
     * Maps a deserialised result to an item status; anything but SUCCESS makes the proxy report
     * the call as an error.
     */
    public interface IParser<Result> {
        public WSResultItem.ItemStatus parse(Result result);
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void callService(WSMethod method) {
        this.method = method;
        // The previous proxy is cancelled and dropped first, so each instance tracks only one
        // request.
        cancel();
        proxy = new WebServiceProxy(handler, timeout) {
            @Override
            protected void parseWebserviceResult(String strJson, WSResult.WSResultItem item, int index) {
                Result result;
                WSResultItem.ItemStatus status;
                try {
                    System.out.println("strJson2 = " + strJson);
                    // A failure in deserialising or in the parser marks the item SERVERERROR, and
                    // a result already set on the item stays there.
                    result = GsonUtil.deser(strJson, resultType);
                    item.setResult(result);
                    status = parser.parse(result);
                } catch (Exception e) {
                    status = WSResultItem.ItemStatus.SERVERERROR;
                }

                item.setStatus(status);
            }
        };
        proxy.execute(method);
    }

    /**
     * 取消当前请求
     */
    public void cancel() {
        // Makes up to three attempts. Each attempt stops if the task is finished or cancelled;
        // otherwise it calls cancel(false) and sleeps one second. Since cancel(false) makes
        // isCancelled() true, a running task usually ends on the second pass after one second. On
        // the fourth pass onCancelled() is called directly so a CANCELED result is stored. The
        // calling thread is blocked during the sleeps.
        if (proxy != null) {
            int numTry = 0;
            while (true) {
                numTry++;
                try {
                    if (numTry > 3) {
                        proxy.onCancelled();
                        break;
                    }
                    AsyncTask.Status d = proxy.getStatus();
                    if (d.equals(AsyncTask.Status.FINISHED)) {
                        break;
                    }
                    if (proxy.isCancelled()) {
                        break;
                    }
                    proxy.cancel(false);
                } catch (Exception e) {
                    break;
                }
                try {
                    // 暂停一秒钟等待线程中止
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // Once the proxy is dropped, isRuning returns false and getResult and getStatus return
            // null until the next callService.
            proxy = null;
        }
    }

    /**
     * @return 是否在请求中
     */
    public boolean isRuning() {
        // A task counts as running while it is PENDING or RUNNING and not cancelled; a FINISHED
        // task returns false.
        if (proxy == null) {
            return false;
        }
        if (proxy.isCancelled()) {
            return false;
        }
        AsyncTask.Status s = proxy.getStatus();
        if (s.equals(AsyncTask.Status.RUNNING)) {
            return true;
        } else if (s.equals(AsyncTask.Status.PENDING)) {
            return true;
        }
        return false;
    }

    /**
     * @return 请求结果
     */
    @SuppressWarnings("unchecked")
    public Result getResult() {
        Result result = null;
        if (proxy == null) {
            return result;
        }
        // getWsResult can block up to three seconds for the task to store its result, and returns
        // null if none is stored by then.
        WSResult wsResult = proxy.getWsResult();
        if (wsResult == null) {
            return result;
        }
        WSResultItem item = wsResult.getFirstItem();
        if (item == null) {
            return result;
        }
        // The cast is unchecked; the item holds whatever GsonUtil produced for resultType.
        result = (Result) item.getResult();
        return result;
    }

    /**
     * @return 请求状态
     */
    public SimpleStatus getStatus() {
        if (proxy == null) {
            return null;
        }
        WSResult wsResult = proxy.getWsResult();
        if (wsResult == null) {
            return null;
        }
        // An overall SUCCESS or CANCELED decides the answer first. callService runs a single
        // method, so otherwise the first item is the one that failed: an IOERROR item gives
        // IOERROR, and an ERROR result with no items gives SERVERERROR.
        if (wsResult.getStatus() == WSResult.Status.SUCCESS) {
            return SimpleStatus.SUCCESS;
        }
        if (wsResult.getStatus() == WSResult.Status.CANCELED) {
            return SimpleStatus.CANCEL;
        }
        WSResultItem item = wsResult.getFirstItem();
        if (item == null) {
            return SimpleStatus.SERVERERROR;
        }
        if (item.getStatus() == WSResultItem.ItemStatus.LOCALERROR) {
            return SimpleStatus.LOCALERROR;
        } else if (item.getStatus() == WSResultItem.ItemStatus.IOERROR) {
            return SimpleStatus.IOERROR;
        }
        return SimpleStatus.SERVERERROR;
    }
}
