/*
 * WSOResponse with an untyped Object payload and a fixed serialVersionUID.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.webservice.service.WSOResponse;

class ReportReponse extends WSOResponse<Object> {

    private static final long serialVersionUID = -8493336802357000825L;
}
