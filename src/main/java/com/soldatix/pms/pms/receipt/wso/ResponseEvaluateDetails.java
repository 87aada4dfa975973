/*
 * Response built on WSOResponse with EvaluateDetailsBean as its payload type, rather than a paged
 * list.
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.pms.receipt.bean.EvaluateDetailsBean;
import com.soldatix.pms.webservice.service.WSOResponse;

class ResponseEvaluateDetails extends WSOResponse<EvaluateDetailsBean> {
    private static final long serialVersionUID = 4950330095252568306L;
}
