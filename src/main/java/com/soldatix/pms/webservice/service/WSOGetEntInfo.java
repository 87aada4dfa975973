/*
 * Loads enterprise info for an enterprise code. request fills ENT_CODE in an EntRequest, signs it
 * and calls GetEntInfo. getEntInfo then returns the first EntInfo from the stored EntResponse.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.EntInfo;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

import java.util.List;

public class WSOGetEntInfo extends WSOBase<EntResponse> {

	private WSMethod method = new WSMethod("http://www.soldatix.com", "GetEntInfo");
	
	private SimpleWebService.IParser<EntResponse> parser = new SimpleWebService.IParser<EntResponse>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(EntResponse responseObj) {
			return WSOResponseParser.parse(responseObj);
		}
	};

	@Override
	protected WSMethod getMethod() {
		return this.method;
	}

	@Override
	protected SimpleWebService.IParser<EntResponse> getParser() {
		return this.parser;
	}
	
	/**
	 * Md5Key is computed after ENT_CODE is set, so it is derived from the filled params.
	 */
	public void request(String entCode){
		EntRequest reuqestObject = new EntRequest();
		reuqestObject.ENT_CODE = entCode;
		reuqestObject.Md5Key = getMd5Key(reuqestObject.getParams());
		callService(reuqestObject);
	}
	
	/**
	 * Returns null when there is no reply or when its Result is null or empty. With several items,
	 * only the first is returned.
	 */
	public EntInfo getEntInfo(){
		EntResponse result = getResult();
		if (result != null) {
			EntInfo entInfo = new EntInfo();
			List<EntInfo> items = result.Result;
			if (items != null && items.size() > 0) {
				return items.get(0);
			}
		}
		
		return null;
		
	}
}
