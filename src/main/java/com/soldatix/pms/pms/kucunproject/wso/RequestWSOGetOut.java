/*
 * Out-storage request carrying user, project and storehouse IDs, the FaHuoRen, ShouHuoRen and
 * ShouHuoRenCall values, remarks and a DeviceJson string.
 */
package com.soldatix.pms.pms.kucunproject.wso;

import com.soldatix.pms.webservice.service.WSORequest;

class RequestWSOGetOut extends WSORequest {

	public String UserCode;
	public String ProjectID;
	public String StorehouseId;
	public String FaHuoRen;
	public String ShouHuoRen;
	public String ShouHuoRenCall;
	public String Remarks;
	public String DeviceJson;

}
