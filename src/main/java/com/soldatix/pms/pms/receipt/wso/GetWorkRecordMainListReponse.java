/*
 * Paged list response carrying the receipt package's GetWorkRecordMainListBean items.
 * ResponseGetWorkRecordMainByID instead uses the sendorder package's bean of that name.
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.pms.receipt.bean.GetWorkRecordMainListBean;
import com.soldatix.pms.webservice.service.WSOPageListResponse;

/**
 * 返回json的类，用来获取服务器的返回的数据
 */
class GetWorkRecordMainListReponse extends WSOPageListResponse<GetWorkRecordMainListBean> {
    private static final long serialVersionUID = -3441977159229595404L;
}
