/*
 * Response to the in-storage detail call, wrapping a list of GetInDetail records.
 */
package com.soldatix.pms.pms.kucunproject.wso;

import com.soldatix.pms.pms.kucunproject.bean.GetInDetail;
import com.soldatix.pms.webservice.service.WSOResponse;

class ResponseGetInDetails extends WSOResponse<GetInDetail> {

	private static final long serialVersionUID = 4950330095252568306L;

}
