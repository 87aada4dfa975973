/*
 * Paged list response for the catalogue item call, with each entry parsed into a MaterialItem.
 */
package com.soldatix.pms.pms.replenishmaterial.wso;

import com.soldatix.pms.pms.replenishmaterial.bean.MaterialItem;
import com.soldatix.pms.webservice.service.WSOPageListResponse;

/* 获取物品列表（ElectricCatalog物品分类表SM：      分类下的物品表）返回结果  */
class MaterialListResponse extends WSOPageListResponse<MaterialItem> {
	private static final long serialVersionUID = 6658620498169888230L;


}
