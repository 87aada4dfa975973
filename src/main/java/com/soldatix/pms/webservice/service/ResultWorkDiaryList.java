/*
 * Paged response whose list entries are Logs entities from the entity package.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.Logs;

/**
 * 
 * 工作日志列表
 * 类    名：ResultWorkDiaryList 
* 功能描述：
 */
class ResultWorkDiaryList  extends WSOPageListResponse<Logs>
{

	private static final long serialVersionUID = -3808590843220169197L;

}
