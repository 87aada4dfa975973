/*
 * Paged list response with AssessItemListBean items. It has the same serialVersionUID value as the
 * order-receipt list responses.
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.pms.receipt.bean.AssessItemListBean;
import com.soldatix.pms.webservice.service.WSOPageListResponse;

/**
 * 返回json的类，用来获取服务器的返回的数据
 */
class SiteListReponse extends WSOPageListResponse<AssessItemListBean> {
    private static final long serialVersionUID = 6658620498169888230L;
}
