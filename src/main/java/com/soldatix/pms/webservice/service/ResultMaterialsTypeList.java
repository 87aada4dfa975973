/*
 * Non-paged response whose payload is typed as a single MaterialStorage.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.MaterialStorage;

/**
 * 
 * 
 * 材料类型列表结果
 *
 */
class ResultMaterialsTypeList  extends WSOResponse<MaterialStorage>
{
	private static final long serialVersionUID = -1044205031513429572L;

}
