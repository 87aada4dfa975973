/*
 * Response built on WSOResponse with WSOAppOrderReceiptVO as its payload type.
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.webservice.service.WSOResponse;

class ResponseWSOAppOrderReceipt extends WSOResponse<WSOAppOrderReceiptVO> {
    private static final long serialVersionUID = 4950330095252568306L;
}
