package com.soldatix.pms.pms.replenishmaterial.wso;

import com.soldatix.pms.webservice.service.WSOPageRequest;

/* 申领单供应物品详情请求  */
class GetMaterialDetailRequest extends WSOPageRequest {

	//申领单主表id
	public String ID;
}
