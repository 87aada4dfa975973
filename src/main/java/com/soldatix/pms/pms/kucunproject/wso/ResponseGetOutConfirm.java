/*
 * Response to the out-storage call, wrapping WSOOutResult records.
 */
package com.soldatix.pms.pms.kucunproject.wso;

import com.soldatix.pms.webservice.service.WSOResponse;

class ResponseGetOutConfirm extends WSOResponse<WSOOutResult> {

	private static final long serialVersionUID = 4950330095252568306L;

}
