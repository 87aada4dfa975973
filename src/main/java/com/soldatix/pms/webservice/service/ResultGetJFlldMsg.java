/*
 * Response carrying one OwnerMaterial entity, the same type that OwnnerMaterialResult pages over.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.OwnerMaterial;

/**
 * 金飞令详情类
 * 类    名：ResultGetJFlldMsg 
* 功能描述：
 */
class ResultGetJFlldMsg  extends WSOResponse<OwnerMaterial>
{

	private static final long serialVersionUID = 1L;

}
