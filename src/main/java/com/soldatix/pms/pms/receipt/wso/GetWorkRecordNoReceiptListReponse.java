/*
 * Paged list response that reuses GetOrderReceiptListBean as its item type, like the two
 * order-receipt list responses.
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.pms.receipt.bean.GetOrderReceiptListBean;
import com.soldatix.pms.webservice.service.WSOPageListResponse;

/**
 * 返回json的类，用来获取服务器的返回的数据
 */
class GetWorkRecordNoReceiptListReponse extends WSOPageListResponse<GetOrderReceiptListBean> {
    private static final long serialVersionUID = 6658620498169888230L;
}
