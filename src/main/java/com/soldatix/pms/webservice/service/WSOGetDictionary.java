/*
 * Retrieves dictionary entries for a user code. request signs and sends a DictRequest. getDictList
 * then reads the stored DictReponse and returns its DictVO items in a new list typed as Dict; each
 * element is added directly because DictVO is usable as a Dict.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.Dict;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

import java.util.ArrayList;
import java.util.List;

public class WSOGetDictionary extends WSOBase<DictReponse> {
	private WSMethod method = new WSMethod("http://www.soldatix.com", "GetDictionary");
	
	private SimpleWebService.IParser<DictReponse> parser = new SimpleWebService.IParser<DictReponse>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(DictReponse responseObj) {
			return WSOResponseParser.parse(responseObj);
		}
	};

	@Override
	protected WSMethod getMethod() {
		return this.method;
	}

	@Override
	protected SimpleWebService.IParser<DictReponse> getParser() {
		return this.parser;
	}
	
	/**
	 * uc is the user code. It is the only field set before the Md5Key is derived.
	 */
	public void request(String uc){
		DictRequest requestObject = new DictRequest();
		requestObject.UserCode = uc;
		requestObject.Md5Key = getMd5Key(requestObject.getParams());
		callService(requestObject);
	}
	
	/**
	 * Returns null when there is no reply or when Result is null or empty. Otherwise it returns a
	 * fresh list in reply order, so adding to or removing from it leaves the reply's own list
	 * unchanged.
	 */
	public List<Dict> getDictList(){
		DictReponse result = getResult();
		if (result != null) {
			List<DictVO> data = result.Result;
			if (data != null && data.size() > 0) {
				List<Dict> dictList = new ArrayList<Dict>();
				for (DictVO dictVO : data) {
					dictList.add(dictVO);
				}
				
				return dictList;
			}
		}
		
		return null;
	}

}
