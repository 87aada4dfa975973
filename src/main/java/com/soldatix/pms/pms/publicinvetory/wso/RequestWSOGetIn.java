/*
 * Inbound submission request with fields only; its device rows travel as one DeviceJson string,
 * and getParams is inherited.
 */
package com.soldatix.pms.pms.publicinvetory.wso;

import com.soldatix.pms.webservice.service.WSORequest;

class RequestWSOGetIn extends WSORequest {

	public String UserCode;
	public String StorehouseId;
	public String SongHuoRen;
	public String SongHuoRenCall;
	public String ShouHuoRen;
	public String Construction;
	public String DeviceJson;

}
