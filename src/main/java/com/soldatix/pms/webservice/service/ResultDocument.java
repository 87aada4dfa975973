/*
 * Paged response whose list entries are HiddenDanger entities from the entity package.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.HiddenDanger;

/**
 * 
 * 返回整改单分页列表
 * 类    名：ResultDocument 
* 功能描述：
 */
class ResultDocument  extends WSOPageListResponse<HiddenDanger>
{

	private static final long serialVersionUID = 9178044592836428747L;

}
