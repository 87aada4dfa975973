/*
 * Response of the receipt confirm call, with a WSOSupplyConfirmVO payload.
 */
package com.soldatix.pms.pms.replenishmaterial.wso;

import com.soldatix.pms.webservice.service.WSOResponse;

class ResponseWSOConfirm extends WSOResponse<WSOSupplyConfirmVO> {
	private static final long serialVersionUID = 4950330095252568306L;

}
