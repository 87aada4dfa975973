/*
 * WSOResponse whose payload is an AddSiteVO carrying wrm_ID.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.webservice.service.WSOResponse;

class ResponseAddSite extends WSOResponse<AddSiteVO> {

    private static final long serialVersionUID = 4950330095252568306L;
}
