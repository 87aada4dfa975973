/*
 * Requisition submit request; getParams joins UserCode, ID, Type and Remarks in that order with no
 * separator.
 */
package com.soldatix.pms.pms.replenishmaterial.wso;

import com.soldatix.pms.webservice.service.WSORequest;

/**申领提交 */
class RequestWSOSP extends WSORequest {

	//id
	public String ID;

	public String Type;

	/* 用户编号   */
	public String UserCode;

	//备注
	public String Remarks;

	@Override
	protected String getParams() {
		return UserCode + ID + Type + Remarks;
	}
}
