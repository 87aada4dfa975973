/*
 * Paged list response whose items are WorkOrderPreEducationBean objects; it adds only a fixed
 * serialVersionUID.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.pms.sendorder.bean.WorkOrderPreEducationBean;
import com.soldatix.pms.webservice.service.WSOPageListResponse;


class WorkOrderPreEducationReponse extends WSOPageListResponse<WorkOrderPreEducationBean> {
    private static final long serialVersionUID = 7658620498169888231L;
}
