/*
 * Issues a DelSiteKeyPoint call. req puts the caller's id list string into a
 * RequstDelSiteKeyPoint, signs it with getMd5Key over its params and hands it to callService.
 * Replies are mapped to an item status by the shared WSOResponseParser.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

public class WSODelSiteKeyPoint extends WSOBase<ResultDelSiteKeyPoint> {
	private WSMethod method = new WSMethod("http://www.soldatix.com", "DelSiteKeyPoint");
	
	private SimpleWebService.IParser<ResultDelSiteKeyPoint> parser = new SimpleWebService.IParser<ResultDelSiteKeyPoint>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(ResultDelSiteKeyPoint responseObj) {
			return WSOResponseParser.parse(responseObj);
		}
	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<ResultDelSiteKeyPoint> getParser() {
		return parser;
	}
	
	/**
	 * skIdList is passed through unchanged as a single string, so the caller decides how the ids
	 * are separated.
	 */
	public void req(String skIdList){
		RequstDelSiteKeyPoint requestObj = new RequstDelSiteKeyPoint();
		requestObj.SKIDList = skIdList;
		requestObj.Md5Key = getMd5Key(requestObj.getParams());
		callService(requestObj);
	}

}
