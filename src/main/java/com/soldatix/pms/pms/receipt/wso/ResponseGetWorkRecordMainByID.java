/*
 * Response built on WSOResponse over the sendorder package's GetWorkRecordMainListBean, not the
 * receipt-package bean of the same name used by the list responses.
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.pms.sendorder.bean.GetWorkRecordMainListBean;
import com.soldatix.pms.webservice.service.WSOResponse;

class ResponseGetWorkRecordMainByID extends WSOResponse<GetWorkRecordMainListBean> {
    private static final long serialVersionUID = 4950330095252568306L;
}
