/*
 * Response built on WSOResponse whose payload is an EditOrderReceiptVO with one id field.
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.webservice.service.WSOResponse;

class ResponseEditOrderReceipt extends WSOResponse<EditOrderReceiptVO> {

    private static final long serialVersionUID = 4950330095252568306L;
}
