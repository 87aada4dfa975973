/*
 * Receipt confirm request. getParams joins UserCode, ID, Type and Remarks, so "U01", "7", "1" and
 * "ok" give "U0171ok".
 */
package com.soldatix.pms.pms.replenishmaterial.wso;

import com.soldatix.pms.webservice.service.WSORequest;

/**确认接收请求 */
class RequestWSOConfirm extends WSORequest {

	//id
	public String ID;

	//1：领料；2：入库；3：委外加工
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
