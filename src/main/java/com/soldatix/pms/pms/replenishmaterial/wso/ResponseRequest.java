package com.soldatix.pms.pms.replenishmaterial.wso;

import com.soldatix.pms.webservice.service.WSORequest;

/* 材料申领 提交   */
class ResponseRequest extends WSORequest {
	//用户编号
	public String UserCode;

	//仓库id
	public String StorageId;

	//P_Project_WorkRecord表ID
	public String WorkRecordMainID;

	//提交理由
	public String Reason;
	/**获得List<DeviceInfo>*/
	public String DeviceJson;
}
