/*
 * Fetches work record lists from the remote operation GetWorkRecordMainList, filtered by user code
 * and a title-or-code keyword. request builds a GetOutListRequest, signs it with getMd5Key over
 * its parameters and passes it to callService. The shared WSOResponseParser checks the reply, and
 * getList returns the Result list of the paged WorkRecordListResponse, or null when there is none.
 */
package com.soldatix.pms.pms.replenishmaterial.wso;

import com.soldatix.pms.pms.replenishmaterial.bean.WorkRecordItem;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

import java.util.List;

/**
 * 获取工作记录列表
 * 
 */
public class WSOGetWorkRecordList extends
		WSOBase<WorkRecordListResponse> {
	private WSMethod method = new WSMethod("http://www.soldatix.com",
			"GetWorkRecordMainList");
	private SimpleWebService.IParser<WorkRecordListResponse> parser = new SimpleWebService.IParser<WorkRecordListResponse>() {
		@Override
		public WSResult.WSResultItem.ItemStatus parse(
				WorkRecordListResponse result) {
			return WSOResponseParser.parse(result);
		}
	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<WorkRecordListResponse> getParser() {
		return parser;
	}

	public void request(String userId, String titleOrCode) {
		GetOutListRequest request = new GetOutListRequest();
		request.UserCode = userId;
		request.TitleOrCode = titleOrCode;
		// The key is computed only after UserCode and TitleOrCode are set because it is derived
		// from getParams; a field assigned later would not be covered by it.
		request.Md5Key = this.getMd5Key(request.getParams());
		this.callService(request);
	}

	public List<WorkRecordItem> getList() {
		WorkRecordListResponse result = this.getResult();
		if (result != null) {
			return result.Result;
		}
		return null;
	}
}
