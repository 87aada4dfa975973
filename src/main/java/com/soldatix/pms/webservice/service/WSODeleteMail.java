/*
 * Sends a DeleteIRMessage call. request copies a user code, a message id and a delete type into a
 * DeleteMailRequest, computes the Md5Key from its params and calls the service. The anonymous
 * parser gives the DeleteMailReponse to WSOResponseParser to get an item status.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

public class WSODeleteMail extends WSOBase<DeleteMailReponse> {
	private WSMethod method = new WSMethod("http://www.soldatix.com", "DeleteIRMessage");
	
	private SimpleWebService.IParser<DeleteMailReponse> parser = new SimpleWebService.IParser<DeleteMailReponse>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(DeleteMailReponse responseObj) {
			return WSOResponseParser.parse(responseObj);
		}
	};

	@Override
	protected WSMethod getMethod() {
		return this.method;
	}

	@Override
	protected SimpleWebService.IParser<DeleteMailReponse> getParser() {
		return this.parser;
	}
	
	/**
	 * All three values are strings copied as given, with no checks. Md5Key is assigned after them
	 * because it is derived from getParams().
	 */
	public void request(String userCode, String id, String delType){
		DeleteMailRequest requestObject = new DeleteMailRequest();
		requestObject.UserCode = userCode;
		requestObject.ID = id;
		requestObject.DelType = delType;
		requestObject.Md5Key = getMd5Key(requestObject.getParams());
		callService(requestObject);
	}

}
