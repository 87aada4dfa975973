/*
 * Response built on WSODataResponse, unlike its neighbours, with a WorkloadKeyListBean of three
 * string lists as its data.
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.pms.receipt.bean.WorkloadKeyListBean;
import com.soldatix.pms.webservice.service.WSODataResponse;

class ResponseGetWorkloadKeyList extends WSODataResponse<WorkloadKeyListBean> {

    private static final long serialVersionUID = 4950330095252568306L;
}
