/*
 * WSOResponse typed to DelOrderReceiptVO. It adds only a serialVersionUID.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.webservice.service.WSOResponse;

class ResponseDelOrderReceipt extends WSOResponse<DelOrderReceiptVO> {

    private static final long serialVersionUID = 4950330095252568306L;
}
