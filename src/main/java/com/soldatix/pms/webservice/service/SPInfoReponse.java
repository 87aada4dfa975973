/*
 * Paged response whose list entries are ReturnHome entities.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.ReturnHome;

/**
 * 
 * 
 * 获取公共退货模块流程详细列表
 *
 */
class SPInfoReponse extends WSOPageListResponse<ReturnHome>
{
	private static final long serialVersionUID = -7453873587255469L;

}
