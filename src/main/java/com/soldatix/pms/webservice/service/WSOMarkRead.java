/*
 * Sends the UpdateOA_RMessageIsRead call for one message. request() puts the user code and the
 * message's RCode into a MarkReadRequest, signs it and calls the service; the reply is exposed
 * only as its parsed status.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

public class WSOMarkRead extends WSOBase<MarkReadReponse> {
	private WSMethod method = new WSMethod("http://www.service.example", "UpdateOA_RMessageIsRead");
	private SimpleWebService.IParser<MarkReadReponse> parser = new SimpleWebService.IParser<MarkReadReponse>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(MarkReadReponse result) {
			return WSOResponseParser.parse(result);
		}

	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<MarkReadReponse> getParser() {
		return parser;
	}

	public void request(String userCode, String rcode) {
		MarkReadRequest request = new MarkReadRequest();
		request.UserCode = userCode;
		request.RCode = rcode;

		// Signing comes after both fields are set, so the key reflects them.
		request.Md5Key = getMd5Key(request.getParams());

		callService(request);
	}
}
