/*
 * Sends one CheckedJFlld call through WSOBase. doSubmit fills a RequestCheckedJFlld, signs it and
 * passes it to callService. The base class uses getMethod and getParser to address the call and to
 * turn the ResultCheckedJFlld reply into an item status via WSOResponseParser.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

public class WSOCheckedJFlld extends WSOBase<ResultCheckedJFlld>{
	
	private WSMethod method = new WSMethod("http://www.soldatix.com", "CheckedJFlld");
	
	private SimpleWebService.IParser<ResultCheckedJFlld> parser = new SimpleWebService.IParser<ResultCheckedJFlld>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(ResultCheckedJFlld responseObj) {
			return WSOResponseParser.parse(responseObj);
		}
	};
	
	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<ResultCheckedJFlld> getParser() {
		return parser;
	}

	/**
	 * id, state and desc are copied as given, with no checks. Md5Key is assigned only after all
	 * three are set, because it is computed from getParams().
	 */
	public void doSubmit(String id, String state, String desc){
		RequestCheckedJFlld requestObj = new RequestCheckedJFlld();
		requestObj.JFlld_ID = id;
		requestObj.JFlld_State = state;
		requestObj.SHDESC = desc;
		requestObj.Md5Key = getMd5Key(requestObj.getParams());
		callService(requestObj);
	}
}
