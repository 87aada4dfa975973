/*
 * Requests pending documents through OACommissionList using fixed request values. requestTask()
 * takes no arguments and always asks for page 1, state 0 and five items for user code "1".
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

/**
 * 获取待办公文
 */
public class WSOOACommissionList extends WSOBase<OACommissionListReponse> {

	private WSMethod method = new WSMethod("http://www.service.example", "OACommissionList");
	private SimpleWebService.IParser<OACommissionListReponse> parser = new SimpleWebService.IParser<OACommissionListReponse>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(OACommissionListReponse result) {

			return WSOResponseParser.parse(result);
		}

	};

	private int currentPage = 1;

	/**
	 * requestTask() overwrites this with the request's page size, 5.
	 */
	private int pageNumber = 10;

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<OACommissionListReponse> getParser() {

		return parser;
	}

	public void requestTask() {

		OACommissionListRequest oaCommissionReq = new OACommissionListRequest();
		oaCommissionReq.UserCode = "1";
		oaCommissionReq.C_State = 0;
		oaCommissionReq.CurrentPage = 1;
		oaCommissionReq.PageSize = 5;

		// The key is built from the four values joined as text rather than from getParams(); with
		// the values above it covers "1015" ("1" + 0 + 1 + 5).
		oaCommissionReq.Md5Key = getMd5Key(oaCommissionReq.UserCode + oaCommissionReq.C_State + oaCommissionReq.CurrentPage + oaCommissionReq.PageSize);

		// currentPage is assigned to itself, so it stays 1.
		currentPage = currentPage;
		pageNumber = oaCommissionReq.PageSize;

		callService(oaCommissionReq);
	}
}
