/*
 * Paged response whose list entries are OwnerMaterial entities from the entity package.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.OwnerMaterial;

/**
 * 金飞令接收数据情况类
 * 类    名：OwnnerMaterialResult 
* 功能描述：
 */
class OwnnerMaterialResult  extends WSOPageListResponse<OwnerMaterial>
{

	private static final long serialVersionUID = 9178044592836428747L;

}
