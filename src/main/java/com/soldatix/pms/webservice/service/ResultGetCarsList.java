/*
 * Paged response whose entries are Car entities, the same type used in RequestEditWorkDiary.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.Car;

/**
 * 获得公司车辆列表
 * 类    名：ResultGetCarsList 
* 功能描述：
 */
class ResultGetCarsList  extends WSOPageListResponse<Car>
{

	private static final long serialVersionUID = -1844982928756360363L;

}
