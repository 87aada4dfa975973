/*
 * Paged request keyed by WRMID; its signing string concatenates WRMID, CurrentPage and PageSize in
 * that order.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.webservice.service.WSOPageRequest;


class WorkOrderPreEducationRequest extends WSOPageRequest {

   public String WRMID;
    @Override
    protected String getParams() {
        return WRMID+CurrentPage+PageSize;
    }
}
