/*
 * Response built on WSOResponse with WorkloadListBean as its payload type and one added field.
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.pms.receipt.bean.WorkloadListBean;
import com.soldatix.pms.webservice.service.WSOResponse;

class ResponseGetWorkloadList extends WSOResponse<WorkloadListBean> {

    private static final long serialVersionUID = 4950330095252568306L;
    /**
     * Count kept beside the inherited payload; it stays 0 unless filled.
     */
    public int TotalNum;
}
