/*
 * Response to the in-storage confirm call, wrapping WSOKuGuanResult records.
 */
package com.soldatix.pms.pms.kucunproject.wso;

import com.soldatix.pms.webservice.service.WSOResponse;

class ResponseGetInConfirm extends WSOResponse<WSOKuGuanResult> {

	private static final long serialVersionUID = 4950330095252568306L;

}
