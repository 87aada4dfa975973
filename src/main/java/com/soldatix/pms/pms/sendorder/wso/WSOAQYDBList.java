/*
 * Asks PM_GetWorkRecordMainDBList for one user's count of pending work orders and exposes that
 * count. request builds a DbRequest that holds only the user code and passes it to the inherited
 * callService. getNum later reads TotalNum from the result that the base class holds.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.webservice.SimpleWebService.IParser;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult.WSResultItem.ItemStatus;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

/**
 * @description 获取待办工单数量(请求接口)
 */

public class WSOAQYDBList extends WSOBase<DbReponse> {
	private WSMethod method = new WSMethod("http://www.soldatix.com",
			"PM_GetWorkRecordMainDBList");
	/**
	 * Status checking is delegated to the shared WSOResponseParser, as in the other service
	 * classes of this package.
	 */
	private IParser<DbReponse> parser = new IParser<DbReponse>() {
		@Override
		public ItemStatus parse(DbReponse t) {
			return WSOResponseParser.parse(t);
		}
	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected IParser<DbReponse> getParser() {
		return parser;
	}

	public void request(String usercode) {
		DbRequest request = new DbRequest();
		request.UserCode = usercode;
		callService(request);
	}

	/**
	 * Gives 0 both when no response is held and when the server reports zero, so a caller cannot
	 * tell those two cases apart from this value alone.
	 */
	public int getNum() {
		DbReponse reponse = getResult();
		if (reponse != null) {
			return reponse.TotalNum;
		}
		return 0;
	}
}
