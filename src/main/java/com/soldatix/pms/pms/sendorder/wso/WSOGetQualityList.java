/*
 * Loads a project's quality-record list from GetProQualityRecordList. request sends a
 * QualityRequest that holds only the project id, with no Md5Key set. getList returns the Result
 * list from the held QualityResponse, or null when there is none.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.pms.sendorder.bean.QualityBean;
import com.soldatix.pms.webservice.SimpleWebService.IParser;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult.WSResultItem.ItemStatus;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

import java.util.List;

/**
 * @description 获取项目质量记录列表
 */

public class WSOGetQualityList extends WSOBase<QualityResponse> {
	private WSMethod method = new WSMethod("http://www.soldatix.com",
			"GetProQualityRecordList");
	/**
	 * Status checking is handed to WSOResponseParser, as in the sibling list services.
	 */
	private IParser<QualityResponse> parser = new IParser<QualityResponse>() {
		@Override
		public ItemStatus parse(QualityResponse t) {
			return WSOResponseParser.parse(t);
		}
	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected IParser<QualityResponse> getParser() {
		return parser;
	}

	public void request(String projectid) {
		QualityRequest request = new QualityRequest();
		request.Project_Id = projectid;
		callService(request);
	}

	/**
	 * A null return means no response is held, so callers must check before iterating.
	 */
	public List<QualityBean> getList() {
		QualityResponse reponse = getResult();
		if (reponse != null) {
			return reponse.Result;
		}
		return null;
	}

}
