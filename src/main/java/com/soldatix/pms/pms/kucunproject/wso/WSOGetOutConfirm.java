/*
 * Records an out-storage operation through the KGYOutStorage web method, whose reply wraps
 * WSOOutResult. req copies its eight arguments into a RequestWSOGetOut, sets the key field
 * directly instead of calling getMd5Key and passes the request to callService. getMethod and
 * getParser give WSOBase the fixed method and a parser that delegates to WSOResponseParser.
 */
package com.soldatix.pms.pms.kucunproject.wso;

import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

public class WSOGetOutConfirm extends WSOBase<ResponseGetOutConfirm> {

	private WSMethod method = new WSMethod("http://www.service.example",
			"KGYOutStorage");

	/**
	 * Reports the item status of a ResponseGetOutConfirm by passing it to the shared
	 * WSOResponseParser.
	 */
	private SimpleWebService.IParser<ResponseGetOutConfirm> parser = new SimpleWebService.IParser<ResponseGetOutConfirm>() {
		
		@Override
		public WSResult.WSResultItem.ItemStatus parse(ResponseGetOutConfirm result) {
			return WSOResponseParser.parse(result);
		}
	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<ResponseGetOutConfirm> getParser() {
		return parser;
	}

	/**
	 * Arguments follow the request's field order; ProjectId and Storehouseid are stored in
	 * ProjectID and StorehouseId.
	 */
	public void req(String UserCode,String ProjectId, String Storehouseid,String FaHuoRen,String ShouHuoRen,String ShouHuoRenCall,
			String Remarks,String DeviceJson) {
		RequestWSOGetOut request = new RequestWSOGetOut();
		request.UserCode= UserCode;
		request.ProjectID = ProjectId;
		request.StorehouseId = Storehouseid;
		request.FaHuoRen = FaHuoRen;
		request.ShouHuoRen = ShouHuoRen;
		request.ShouHuoRenCall = ShouHuoRenCall;
		request.Remarks = Remarks;
		request.DeviceJson = DeviceJson;
		request.Md5Key = "";
		callService(request);
	}

}
