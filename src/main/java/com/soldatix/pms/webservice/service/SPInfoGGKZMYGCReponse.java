/*
 * Paged response whose list entries are LendHome entities.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.LendHome;

/**
 * 
 * 
 * 获取公共控制模块流程详细列表
 *
 */
class SPInfoGGKZMYGCReponse extends WSOPageListResponse<LendHome>
{
	private static final long serialVersionUID = -7453873587255469L;

}
