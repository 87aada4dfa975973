/*
 * Response built on WSOResponse over GetOrderReceiptListBean, the same bean type the paged receipt
 * list responses use for their items.
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.pms.receipt.bean.GetOrderReceiptListBean;
import com.soldatix.pms.webservice.service.WSOResponse;

class ResponseGetOrderReceiptBySiteID extends WSOResponse<GetOrderReceiptListBean> {
    private static final long serialVersionUID = 4950330095252568306L;
}
