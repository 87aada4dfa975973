/*
 * Single-result response whose payload type is WSOKuGuanResult rather than a paged list.
 */
package com.soldatix.pms.pms.publicinvetory.wso;

import com.soldatix.pms.webservice.service.WSOResponse;

class ResponseGetInConfirm extends WSOResponse<WSOKuGuanResult> {
	private static final long serialVersionUID = 4950330095252568306L;

}
