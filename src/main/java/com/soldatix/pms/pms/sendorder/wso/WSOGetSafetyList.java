/*
 * Loads a project's safety-record list from GetProSafetyRecordList. request sends a SafetyRequest
 * that holds only the project id, with no Md5Key set. getList returns the SafetyBean rows from the
 * held SafetyResponse, or null when there is none.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.pms.sendorder.bean.SafetyBean;
import com.soldatix.pms.webservice.SimpleWebService.IParser;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult.WSResultItem.ItemStatus;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

import java.util.List;

/**
 * @description 获取项目安全记录列表
 */

public class WSOGetSafetyList extends WSOBase<SafetyResponse> {
	private WSMethod method = new WSMethod("http://www.soldatix.com",
			"GetProSafetyRecordList");
	/**
	 * Status checking is handed to WSOResponseParser, as in the sibling list services.
	 */
	private IParser<SafetyResponse> parser = new IParser<SafetyResponse>() {
		@Override
		public ItemStatus parse(SafetyResponse t) {
			return WSOResponseParser.parse(t);
		}
	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected IParser<SafetyResponse> getParser() {
		return parser;
	}

	public void request(String projectid) {
		SafetyRequest request = new SafetyRequest();
		request.Project_Id = projectid;
		callService(request);
	}

	/**
	 * A null return means no response is held, so callers must check before iterating.
	 */
	public List<SafetyBean> getList() {
		SafetyResponse reponse = getResult();
		if (reponse != null) {
			return reponse.Result;
		}
		return null;
	}

}
