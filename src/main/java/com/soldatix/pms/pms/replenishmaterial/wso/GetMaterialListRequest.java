package com.soldatix.pms.pms.replenishmaterial.wso;

import com.soldatix.pms.webservice.service.WSOPageRequest;

/* 获取物品列表（ElectricCatalog）  */
class GetMaterialListRequest extends WSOPageRequest {

	//物品名称
	public String SH_Name;

	//规格型号
	public String SH_Model;

	//供货商
	public String SH_Supplier;

	//岗位ID
	public String sid;

	//仓库ID
	public String ID;
}
