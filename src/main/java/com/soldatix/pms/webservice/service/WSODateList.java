/*
 * Fetches the date list and reduces it to plain ids. request builds a DateListRequest with no
 * extra fields, signs it and calls the service. getYearList reads only what getResult holds, so it
 * is meant to follow request, and it copies the id of each DateListVO into a new list.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

import java.util.ArrayList;
import java.util.List;

public class WSODateList extends WSOBase<DateListReponse> {
	private WSMethod method = new WSMethod("http://www.soldatix.com", "DateList");
	
	private SimpleWebService.IParser<DateListReponse> parser = new SimpleWebService.IParser<DateListReponse>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(DateListReponse responseObj) {
			return WSOResponseParser.parse(responseObj);
		}
	};

	@Override
	protected WSMethod getMethod() {
		return this.method;
	}

	@Override
	protected SimpleWebService.IParser<DateListReponse> getParser() {
		return this.parser;
	}
	
	public void request(){
		DateListRequest requestObj = new DateListRequest();
		// The key is still computed, even with no fields set, so every call carries an Md5Key.
		requestObj.Md5Key = getMd5Key(requestObj.getParams());
		callService(requestObj);
	}
	
	/**
	 * Returns null, not an empty list, when there is no reply or when its Result is null or empty.
	 * Ids keep the reply's order: items with ids a and b give [a, b].
	 */
	public List<String> getYearList(){
		DateListReponse result = getResult();
		if (result != null) {
			List<DateListVO> data = result.Result;
			if (data != null && data.size() > 0) {
				List<String> yearList = new ArrayList<String>();
				for (DateListVO dateListVO : data) {
					yearList.add(dateListVO.id);
				}
				
				return yearList;
			}
		}
		
		return null;
	}
}
