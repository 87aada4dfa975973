/*
 * Response of the requisition submit call, with a WSOSupplySPVO payload.
 */
package com.soldatix.pms.pms.replenishmaterial.wso;

import com.soldatix.pms.webservice.service.WSOResponse;

class ResponseWSOSP extends WSOResponse<WSOSupplySPVO> {
	private static final long serialVersionUID = 4950330095252568306L;

}
