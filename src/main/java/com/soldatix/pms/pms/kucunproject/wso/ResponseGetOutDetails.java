/*
 * Response to the out-storage detail call, wrapping a list of GetOutDetail records.
 */
package com.soldatix.pms.pms.kucunproject.wso;

import com.soldatix.pms.pms.kucunproject.bean.GetOutDetail;
import com.soldatix.pms.webservice.service.WSOResponse;

class ResponseGetOutDetails extends WSOResponse<GetOutDetail> {

	private static final long serialVersionUID = 4950330095252568306L;

}
