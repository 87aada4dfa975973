/*
 * Request for a project's safety-record list; WSOGetSafetyList fills its project id.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.webservice.service.WSORequest;

class SafetyRequest extends WSORequest {
	public String Project_Id;
}
