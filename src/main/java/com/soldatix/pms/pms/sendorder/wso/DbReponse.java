/*
 * WSOPageListResponse with untyped Object items. It adds only a fixed serialization version.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.webservice.service.WSOPageListResponse;

class DbReponse extends WSOPageListResponse<Object> {

    private static final long serialVersionUID = -8493336802357000825L;
}
