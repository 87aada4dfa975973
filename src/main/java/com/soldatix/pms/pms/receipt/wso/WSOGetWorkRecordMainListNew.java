/*
 * Requests work record main entries for a user code and a wmid from TJ_PM_GetWorkRecordMainListNew
 * and exposes the reply's Result list. request fills the request object, records the user code and
 * hands the object to callService. The list can then be read through either getPojectList or
 * getList. The same response type and bean list are shared with WSOGetWorkRecordMainList.
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.pms.receipt.bean.GetWorkRecordMainListBean;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

import java.util.List;

public class WSOGetWorkRecordMainListNew extends
		WSOBase<GetWorkRecordMainListReponse> {
	private WSMethod method = new WSMethod("http://www.soldatix.com",
			"TJ_PM_GetWorkRecordMainListNew");
	private SimpleWebService.IParser<GetWorkRecordMainListReponse> parser = new SimpleWebService.IParser<GetWorkRecordMainListReponse>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(GetWorkRecordMainListReponse data) {
			return WSOResponseParser.parse(data);
		}

	};
	/**
	 * Updated from UserCode on every request call and read back only through getUserId.
	 */
	private String userId;
	private int currentPage = 1;
	private int pageNumber = 20;

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<GetWorkRecordMainListReponse> getParser() {
		return parser;
	}

	public void request(String UserCode, String wmid) {
		GetWorkRecordMainListRequestNew gwrmlrn = new GetWorkRecordMainListRequestNew();
		gwrmlrn.UserCode = UserCode;
		gwrmlrn.wmid = wmid;
		// Md5Key is assigned directly here instead of being computed with getMd5Key as the sibling
		// requests do.
		gwrmlrn.Md5Key = "";
		setUserId(UserCode);
		callService(gwrmlrn);
	}

	/**
	 * 任务信息列表
	 * 
	 * @return
	 */
	public List<GetWorkRecordMainListBean> getPojectList() {
		GetWorkRecordMainListReponse json = getResult();
		if (json != null) {
			// Returns null when getResult() is null; otherwise returns Result unchanged, which may
			// itself be null.
			return json.Result;
		}
		return null;
	}

	public List<GetWorkRecordMainListBean> getList() {
		return getResult().Result;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
