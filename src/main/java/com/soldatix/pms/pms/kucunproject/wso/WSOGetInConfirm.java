/*
 * Confirms an in-storage record through the InStorageWFConfirm web method. req builds a
 * RequestWSOGetIn, derives its key from the request's getParams through getMd5Key and passes it to
 * callService. getMethod and getParser supply WSOBase with the fixed method and a parser that
 * delegates the status check to WSOResponseParser.
 */
package com.soldatix.pms.pms.kucunproject.wso;

import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

public class WSOGetInConfirm extends WSOBase<ResponseGetInConfirm> {

	private WSMethod method = new WSMethod("http://www.service.example",
	"InStorageWFConfirm");

	/**
	 * Reports the item status of a ResponseGetInConfirm by passing it to the shared
	 * WSOResponseParser.
	 */
	private SimpleWebService.IParser<ResponseGetInConfirm> parser = new SimpleWebService.IParser<ResponseGetInConfirm>() {
		
		@Override
		public WSResult.WSResultItem.ItemStatus parse(ResponseGetInConfirm result) {
			return WSOResponseParser.parse(result);
		}
	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<ResponseGetInConfirm> getParser() {
		return parser;
	}

	public void req(String UserCode, String ID, String Remarks) {
		RequestWSOGetIn request = new RequestWSOGetIn();
		request.UserCode= UserCode;
		request.ID = ID;
		request.Remarks = Remarks;
		// The key has to be set before callService and is derived from user code plus ID only, so
		// changing Remarks does not change it.
		request.Md5Key = getMd5Key(request.getParams());
		callService(request);
	}

}
