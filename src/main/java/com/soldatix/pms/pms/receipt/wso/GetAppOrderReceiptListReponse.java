/*
 * Paged list response with GetOrderReceiptListBean items. GetOrderReceiptListReponse and
 * GetWorkRecordNoReceiptListReponse use the same item type.
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.pms.receipt.bean.GetOrderReceiptListBean;
import com.soldatix.pms.webservice.service.WSOPageListResponse;

class GetAppOrderReceiptListReponse extends WSOPageListResponse<GetOrderReceiptListBean> {
    private static final long serialVersionUID = 6658620498169888230L;
}
