package com.soldatix.pms.pms.replenishmaterial.wso;

/* 申请物品提交   */
class AddApplyVO {

	//申请id
	public String Id;
}
