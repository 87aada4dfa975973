/*
 * Paged list response whose rows are SignBean entries, built on WSOPageListResponse.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.pms.sendorder.bean.SignBean;
import com.soldatix.pms.webservice.service.WSOPageListResponse;

class SignResponse extends WSOPageListResponse<SignBean> {
}
