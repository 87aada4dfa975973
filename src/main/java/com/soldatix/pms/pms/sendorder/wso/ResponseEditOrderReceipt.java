/*
 * WSOResponse typed to EditOrderReceiptVO. It adds only a serialVersionUID.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.webservice.service.WSOResponse;

class ResponseEditOrderReceipt extends WSOResponse<EditOrderReceiptVO> {

    private static final long serialVersionUID = 4950330095252568306L;

}
