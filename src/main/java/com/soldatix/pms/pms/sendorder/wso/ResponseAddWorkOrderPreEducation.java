/*
 * WSODataResponse with an untyped Object payload and a serialVersionUID of 1L.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.webservice.service.WSODataResponse;

class ResponseAddWorkOrderPreEducation extends WSODataResponse<Object> {
    private static final long serialVersionUID = 1L;
}
