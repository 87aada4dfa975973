/*
 * Response built on WSOResponse whose payload is an AddSiteVO holding one id.
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.webservice.service.WSOResponse;

class ResponseAddSite extends WSOResponse<AddSiteVO> {

    private static final long serialVersionUID = 4950330095252568306L;
}
