/*
 * Outbound submission request with fields only; it lists its devices as a single DeviceJson string
 * and inherits getParams.
 */
package com.soldatix.pms.pms.publicinvetory.wso;

import com.soldatix.pms.webservice.service.WSORequest;

class RequestWSOGetOut extends WSORequest {

	public String UserCode;
	public String StorehouseId;
	public String FaHuoRen;
	public String ShouHuoRen;
	public String ShouHuoRenCall;
	public String DeviceJson;

}
