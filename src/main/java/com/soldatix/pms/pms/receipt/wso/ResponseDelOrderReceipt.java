/*
 * Response built on WSOResponse whose payload is a DelOrderReceiptVO with one id field.
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.webservice.service.WSOResponse;

class ResponseDelOrderReceipt extends WSOResponse<DelOrderReceiptVO> {

    private static final long serialVersionUID = 4950330095252568306L;
}
