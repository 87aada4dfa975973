/*
 * Outcome of a batch of web service calls: one overall Status plus one WSResultItem per attempted
 * method, in call order. WebServiceProxy builds it, and single-call readers take getFirstItem.
 * Each item carries its method, the raw response text, the parsed result and a status of its own.
 */
package com.soldatix.pms.webservice;

import java.util.Collections;
import java.util.List;

/**
 * WebService的返回结果。
 *
 */
public class WSResult {

    /**
     * WebService列表结果的状态。
     *
     */
    public enum Status {
        SUCCESS, ERROR, CANCELED;
    }

    private final List<WSResultItem> items;
    private final Status status;

    /**
     * 构造函数。
     *
     * @param status 状态
     * @param items  列表结果
     */
    public WSResult(Status status, List<WSResultItem> items) {
        this.status = status;
        // unmodifiableList wraps the given list rather than copying it, and a null list throws
        // NullPointerException here.
        this.items = Collections.unmodifiableList(items);
    }

    /**
     * 获取该WebService批量执行所获得的状态。
     *
     * @return WebService列表结果的状态
     */
    public Status getStatus() {
        return status;
    }

    /**
     * 获取第一个结果项。如果列表为空就返回{@code null}。
     *
     * @return 第一个结果项。如果列表为空就返回{@code null}。
     */
    public WSResultItem getFirstItem() {
        WSResultItem item = null;
        // An empty list, as a cancelled run produces, gives null rather than an exception.
        if (items.size() > 0) {
            item = items.get(0);
        }

        return item;
    }

    /**
     * 获取结果列表。
     *
     * @return 结果列表
     */
    public List<WSResultItem> getItems() {
        return items;
    }

    /**
     * WebService列表结果的单个结果对象。
     *
     */
    public static final class WSResultItem {

        /**
         * WebService结果项的状态。
         *
         */
        public enum ItemStatus {
            SUCCESS, SERVERERROR, IOERROR, LOCALERROR;
        }

        private WSMethod wsMethod;

        private Object result;

        private String rawResult;

        /**
         * The status starts as SUCCESS, so an item whose response was null and never parsed still
         * counts as successful.
         */
        private ItemStatus status = ItemStatus.SUCCESS;

        public Object getResult() {
            return result;
        }

        public void setResult(Object result) {
            this.result = result;
        }

        public String getRawResult() {
            return rawResult;
        }

        public void setRawResult(String rawResult) {
            this.rawResult = rawResult;
        }

        public WSMethod getWsMethod() {
            return wsMethod;
        }

        public void setWsMethod(WSMethod wsMethod) {
            this.wsMethod = wsMethod;
        }

        /**
         * 获取结果项的状态。默认为成功。
         *
         * @return 该结果项的状态
         */
        public ItemStatus getStatus() {
            return status;
        }

        /**
         * 设置结果项的状态。
         *
         * @param status 结果项的状态
         */
        public void setStatus(ItemStatus status) {
            this.status = status;
        }
    }
}
