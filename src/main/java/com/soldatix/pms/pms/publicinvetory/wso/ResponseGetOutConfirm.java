/*
 * Single-result response whose payload type is WSOOutResult rather than a paged list.
 */
package com.soldatix.pms.pms.publicinvetory.wso;

import com.soldatix.pms.webservice.service.WSOResponse;

class ResponseGetOutConfirm extends WSOResponse<WSOOutResult> {
	private static final long serialVersionUID = 4950330095252568306L;

}
