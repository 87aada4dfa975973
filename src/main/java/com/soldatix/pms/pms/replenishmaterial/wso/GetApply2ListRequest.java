/*
 * Paged filter request for the second requisition list. getParams joins UserCode, CurrentPage and
 * PageSize, so "U01", 2 and 20 give "U01220".
 */
package com.soldatix.pms.pms.replenishmaterial.wso;

import com.soldatix.pms.webservice.service.WSOPageRequest;

/* 领料 申领单列表请求 （两种情况）   */
class GetApply2ListRequest extends WSOPageRequest {

	public String Name;

	/* 项目编号或名称   */
	public String ProNameOrCode;

	/* 申请单编号或标题   */
	public String WRMTitleOrCode;

	/* 用户编号 */
	public String UserCode;

	@Override
	protected String getParams() {
		return UserCode + CurrentPage + PageSize;
	}
}
