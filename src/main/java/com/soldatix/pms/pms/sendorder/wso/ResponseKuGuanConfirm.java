/*
 * WSOResponse whose payload type is WSOKuGuanResult. It adds only a serialVersionUID.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.webservice.service.WSOResponse;

class ResponseKuGuanConfirm extends WSOResponse<WSOKuGuanResult> {

    private static final long serialVersionUID = 4950330095252568306L;
}
