/*
 * Runs WSMethod calls one after another on an AsyncTask worker thread and gathers them into a
 * WSResult. Each method gets its own WebServiceCallHelper, and its raw response goes to the
 * subclass's parseWebserviceResult. The first failing item ends the batch. The lifecycle callbacks
 * send handler messages. The final or cancelled result is stored and released through a latch to
 * readers waiting in getWsResult.
 */
package com.soldatix.pms.webservice;

import android.os.AsyncTask;

import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.common.handler.SimpleMessage;
import com.soldatix.pms.webservice.WSResult.WSResultItem;
import com.soldatix.pms.webservice.WSResult.WSResultItem.ItemStatus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * WebService的代理类，负责异步调用WebService。
 */
public abstract class WebServiceProxy extends
        AsyncTask<WSMethod, Progress, WSResult> {

    private WSResult wsResult;

    private int timeout = 0;

    /**
     * Starts at a count of one, so the first setWsResult releases every waiting reader; later
     * calls still replace the field.
     */
    private final CountDownLatch getResultLatch = new CountDownLatch(1);

    // 回调接口
    private SimpleHandler handler;

    /**
     * 构造函数。
     */
    public WebServiceProxy() {
    }

    public WebServiceProxy(SimpleHandler handler, int timeout) {
        this.handler = handler;
        this.timeout = timeout;
        // A timeout of zero or less becomes 120000 ms, which is two minutes per call.
        if (timeout <= 0) {
            this.timeout = 2 * 60 * 1000;
        }
    }

    /**
     * 实现了虚基类方法。在后台处理，进行WebService调用。
     */
    @Override
    protected WSResult doInBackground(WSMethod... methods) {
        WSResult.Status status = WSResult.Status.SUCCESS;
        boolean errorFlag = false;
        boolean userCanceled = false;
        List<WSResultItem> itemList = new ArrayList<WSResultItem>();

        if (methods == null) {
            return new WSResult(status, itemList);
        }

        int total = methods.length;
        int i = 0;
        for (WSMethod wsm : methods) {
            // Cancellation is checked only between methods, so a call already in progress runs
            // until it ends or times out.
            if (isCancelled()) {
                userCanceled = true;
                break;
            }
            // Null entries add no item but still advance i, so the index passed to parsing matches
            // the array position: for [a, null, b], b is parsed with i = 2.
            if (wsm == null) {
                i++;
                continue;
            }
            WebServiceCallHelper wsCall = new WebServiceCallHelper(timeout);
            WSResultItem wsItem = new WSResultItem();
            wsItem.setWsMethod(wsm);
            // The item is added before the call, so a failing method still appears, with its error
            // status, as the last item.
            itemList.add(wsItem);

            boolean breakFlag = false;
            // Exceptions map to item statuses: WebServiceException, meaning a SOAP fault or bad
            // XML, becomes SERVERERROR; IOException becomes IOERROR; anything else, such as a
            // runtime error from parsing, becomes LOCALERROR.
            try {
                Object result = wsCall.callMethod(wsm);
                if (result != null) {
                    String rawResult = result.toString();

                    wsItem.setRawResult(rawResult);

                    //  结果解析
                    parseWebserviceResult(rawResult, wsItem, i);
                } else {
                    wsItem.setRawResult(null);
                }

                //  报告进度
                if (isReportProgress()) {
                    Progress progress = new Progress();
                    progress.setCurrent(i);
                    progress.setTotal(total);
                    publishProgress(progress);
                }

                //  是否成功
                ItemStatus wsStatus = wsItem.getStatus();
                // A non-SUCCESS status from parsing ends the batch just as an exception does. For
                // [a, b, c] where b fails, the items hold a and b, and c is never called.
                if (wsStatus != ItemStatus.SUCCESS) {
                    status = WSResult.Status.ERROR;
                    errorFlag = true;
                    breakFlag = true;
                }
            } catch (WebServiceException e) {
                e.printStackTrace();
                status = WSResult.Status.ERROR;
                errorFlag = true;
                breakFlag = true;
                wsItem.setStatus(ItemStatus.SERVERERROR);
            } catch (IOException e) {
                e.printStackTrace();
                status = WSResult.Status.ERROR;
                errorFlag = true;
                breakFlag = true;
                wsItem.setStatus(ItemStatus.IOERROR);
            } catch (Exception e) {
                e.printStackTrace();
                status = WSResult.Status.ERROR;
                errorFlag = true;
                breakFlag = true;
                wsItem.setStatus(ItemStatus.LOCALERROR);
            }

            if (breakFlag) {
                break;
            }

            i++;
        }

        if (!errorFlag) {
            status = WSResult.Status.SUCCESS;
        } else {
            status = WSResult.Status.ERROR;
        }

        // Cancellation overrides both ERROR and SUCCESS, even when it arrives after the last
        // method has finished.
        if (userCanceled || isCancelled()) {
            status = WSResult.Status.CANCELED;
        }

        WSResult wsResult = new WSResult(status, itemList);

        return wsResult;
    }

    private void setWSResultStatusCancel() {
        WSResult.Status status = WSResult.Status.CANCELED;
        ArrayList<WSResultItem> itemList = new ArrayList<WSResultItem>();
        WSResult wsResult = new WSResult(status, itemList);
        this.setWsResult(wsResult);
    }

    /**
     * AsyncTask calls this in place of onPostExecute after a cancel, and SimpleWebService.cancel
     * may also call it directly. In both cases an empty CANCELED result is stored and the handler
     * gets message code 2.
     */
    @Override
    protected void onCancelled() {
        super.onCancelled();

        setWSResultStatusCancel();
        if (handler != null) {
            handler.sendMessage(SimpleMessage.generateMessage(2));
        }
    }

    /*
     * (non-Javadoc)
     * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
     */
    @Override
    protected void onPostExecute(WSResult result) {
        // The result is stored before the handler gets code 4, so a handler that reads getWsResult
        // finds it without waiting.
        super.onPostExecute(result);

        this.setWsResult(result);
        if (handler != null) {
            handler.sendMessage(SimpleMessage.generateMessage(4));
        }
    }

    /*
     * (non-Javadoc)
     * @see android.os.AsyncTask#onPreExecute()
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        if (handler != null) {
            handler.sendMessage(SimpleMessage.generateMessage(3));
        }
    }

    /*
     * (non-Javadoc)
     * @see android.os.AsyncTask#onProgressUpdate(Progress[])
     */
    @Override
    protected void onProgressUpdate(Progress... values) {
        super.onProgressUpdate(values);
    }

    /**
     * 获取WebService列表调用的状态。包含了每一个WebService的执行结果。
     *
     * @return WebService列表调用的状态
     */
    public WSResult getWsResult() {
        // Waits at most three seconds for the stored result and returns null if none has arrived;
        // an interrupt ends the wait early and returns whatever is stored.
        try {
            getResultLatch.await(3, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return wsResult;
    }

    private void setWsResult(WSResult wsResult) {
        this.wsResult = wsResult;

        getResultLatch.countDown();
    }

    /**
     * 结果处理。
     *
     * @param result 结果
     * @param wsItem 返回的对象
     * @param i      执行的序号
     */
    protected abstract void parseWebserviceResult(String result, WSResultItem wsItem,
                                                  int i);

    /**
     * 是否需要报告进度。
     *
     * @return 是否需要报告进度
     */
    protected boolean isReportProgress() {
        // Subclasses return true to publish a Progress after each method whose call returned
        // without an exception.
        return false;
    }
}
