/*
 * Paged list response with GetOrderReceiptListBean items. It has the same base class and the same
 * serialVersionUID value as GetAppOrderReceiptListReponse.
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.pms.receipt.bean.GetOrderReceiptListBean;
import com.soldatix.pms.webservice.service.WSOPageListResponse;

class GetOrderReceiptListReponse extends WSOPageListResponse<GetOrderReceiptListBean> {
    private static final long serialVersionUID = 6658620498169888230L;
}
