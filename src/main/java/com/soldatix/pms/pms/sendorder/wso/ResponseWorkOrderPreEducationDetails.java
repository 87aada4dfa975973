/*
 * Response whose payload is WorkOrderPreEducationDetailBean data, held through WSODataResponse
 * instead of the WSOResponse used by the neighbouring response types.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.pms.sendorder.bean.WorkOrderPreEducationDetailBean;
import com.soldatix.pms.webservice.service.WSODataResponse;

class ResponseWorkOrderPreEducationDetails extends WSODataResponse<WorkOrderPreEducationDetailBean>{

	private static final long serialVersionUID = 1L;

}
