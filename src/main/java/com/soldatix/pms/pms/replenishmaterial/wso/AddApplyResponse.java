/*
 * Response of the requisition submit call; its payload is an AddApplyVO carrying the new id.
 */
package com.soldatix.pms.pms.replenishmaterial.wso;

import com.soldatix.pms.webservice.service.WSOResponse;

/* 申请物品提交返回结果  */
class AddApplyResponse extends WSOResponse<AddApplyVO> {
	private static final long serialVersionUID = 6658620498169888230L;

}
