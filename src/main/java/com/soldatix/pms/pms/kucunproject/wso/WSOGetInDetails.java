/*
 * Fetches the details of one in-storage record through the GetInStorageInfo web method. req fills
 * a RequestGetInDetails with the ID, derives its key from getParams and passes it to callService.
 * getData then reads getResult and unwraps the first GetInDetail, so it only has something to
 * return after a result exists.
 */
package com.soldatix.pms.pms.kucunproject.wso;

import com.soldatix.pms.pms.kucunproject.bean.GetInDetail;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

import java.util.List;

public class WSOGetInDetails extends WSOBase<ResponseGetInDetails> {

	private WSMethod method = new WSMethod("http://www.service.example",
			"GetInStorageInfo");

	private SimpleWebService.IParser<ResponseGetInDetails> parser = new SimpleWebService.IParser<ResponseGetInDetails>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(ResponseGetInDetails result) {
			return WSOResponseParser.parse(result);
		}
	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}
	
	/**
	 * Returns the first entry of getResult's list, or null when there is no result or the list is
	 * null or empty; any later entries are ignored.
	 */
	public GetInDetail getData() {
		ResponseGetInDetails responseGetInDetails = getResult();
		if(responseGetInDetails == null)
		{
			return null;
		}
		else
		{
			List<GetInDetail> result = responseGetInDetails.Result;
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
	protected SimpleWebService.IParser<ResponseGetInDetails> getParser() {
		return parser;
	}

	/**
	 * The ID is both the whole payload and the whole input to getMd5Key.
	 */
	public void req(String ID) {
		RequestGetInDetails request = new RequestGetInDetails();
		request.ID = ID;
		request.Md5Key = getMd5Key(request.getParams());
		callService(request);
	}

}
