/*
 * Paged request filtered by title or code and by user; getParams joins UserCode, CurrentPage and
 * PageSize with no separator.
 */
package com.soldatix.pms.pms.replenishmaterial.wso;

import com.soldatix.pms.webservice.service.WSOPageRequest;

/* 领料  申领单列表请请求：  */
class GetOutListRequest extends WSOPageRequest {

	//申请编号或标题
	public String TitleOrCode;

	//用户编号
	public String UserCode;

	@Override
	protected String getParams() {
		return UserCode + CurrentPage + PageSize;
	}
}
