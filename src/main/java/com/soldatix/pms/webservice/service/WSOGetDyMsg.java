/*
 * Fetches GetDYMsgByDept entries for a user in one request and exposes them as LogsMember objects.
 * requestGetDyMsg signs and sends the request. getDyMsgList reads the stored reply afterward.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.LogsMember;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

import java.util.List;

public class WSOGetDyMsg extends WSOBase<GetDyMsgResponse> {
	private WSMethod method = new WSMethod("http://www.soldatix.com", "GetDYMsgByDept");
	
	private SimpleWebService.IParser<GetDyMsgResponse> parser = new SimpleWebService.IParser<GetDyMsgResponse>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(GetDyMsgResponse responseObj) {
			return WSOResponseParser.parse(responseObj);
		}
	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<GetDyMsgResponse> getParser() {
		return parser;
	}
	
	/**
	 * Paging is fixed to page "1" with a page size of Integer.MAX_VALUE, sent as the string
	 * "2147483647", so the whole set is asked for as a single page.
	 */
	public void requestGetDyMsg(String userCode){
		GetDyMsgRequest requestObject = new GetDyMsgRequest();
		requestObject.UserCode = userCode;
		requestObject.CurrentPage = "1";
		requestObject.PageSize = String.valueOf(Integer.MAX_VALUE);
		requestObject.Md5Key = getMd5Key(requestObject.getParams());
		callService(requestObject);
	}
	
	/**
	 * Returns the reply's Result list itself, not a copy, or null when there is no reply.
	 */
	public List<LogsMember> getDyMsgList(){
		GetDyMsgResponse result = getResult();
		if (result != null) {
			return result.Result;
		}
		
		return null;
	}

}
