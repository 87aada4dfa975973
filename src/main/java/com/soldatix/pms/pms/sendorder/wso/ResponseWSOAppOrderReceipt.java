/*
 * Response wrapper whose payload is a WSOAppOrderReceiptVO; WSOAppWorkRecordMain parses replies
 * into it.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.webservice.service.WSOResponse;

class ResponseWSOAppOrderReceipt extends WSOResponse<WSOAppOrderReceiptVO> {

    private static final long serialVersionUID = 4950330095252568306L;

}
