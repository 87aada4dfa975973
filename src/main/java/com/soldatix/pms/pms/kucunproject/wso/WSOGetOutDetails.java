/*
 * Fetches the details of one out-storage record through the GetOutStorageInfo web method. req
 * fills a RequestGetOutDetails with the ID, derives its key from getParams and calls callService.
 * getData afterwards unwraps the first GetOutDetail from getResult, so it only yields data once a
 * result exists.
 */
package com.soldatix.pms.pms.kucunproject.wso;

import com.soldatix.pms.pms.kucunproject.bean.GetOutDetail;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

import java.util.List;

public class WSOGetOutDetails extends WSOBase<ResponseGetOutDetails> {

	private WSMethod method = new WSMethod("http://www.service.example",
			"GetOutStorageInfo");

	private SimpleWebService.IParser<ResponseGetOutDetails> parser = new SimpleWebService.IParser<ResponseGetOutDetails>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(ResponseGetOutDetails result) {
			return WSOResponseParser.parse(result);
		}
	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}
	
	/**
	 * Returns the first entry of getResult's list, or null when there is no result or the list is
	 * null or empty; further entries are ignored.
	 */
	public GetOutDetail getData() {
		ResponseGetOutDetails responseGetOutDetails = getResult();
		if(responseGetOutDetails == null)
		{
			return null;
		}
		else
		{
			List<GetOutDetail> result = responseGetOutDetails.Result;
			if(result == null || result.size() <= 0)
			{
				return null;
			}
			else
			{
				return result.get(0);
			}
		}
	}

	@Override
	protected SimpleWebService.IParser<ResponseGetOutDetails> getParser() {
		return parser;
	}

	/**
	 * The ID is both the only payload field and the only input to getMd5Key.
	 */
	public void req(String ID) {
		RequestGetOutDetails request = new RequestGetOutDetails();
		request.ID = ID;
		request.Md5Key = getMd5Key(request.getParams());
		callService(request);
	}

}
