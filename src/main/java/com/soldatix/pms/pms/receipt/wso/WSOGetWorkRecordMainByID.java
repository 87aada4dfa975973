/*
 * Fetches one work record main entry by ID through PM_GetWorkRecordMainByID and returns its first
 * record. req puts the ID into a request, signs it with getMd5Key over its parameters and calls
 * callService. getData reads getResult() and unwraps the Result list. The method descriptor and a
 * parser that delegates to WSOResponseParser are supplied to WSOBase through the getMethod and
 * getParser overrides.
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.pms.sendorder.bean.GetWorkRecordMainListBean;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

import java.util.List;

/**
 * 主函数：获取工作报告单主表信息 通过WRMID获取该任务信息
 */
public class WSOGetWorkRecordMainByID extends
		WSOBase<ResponseGetWorkRecordMainByID> {

	private WSMethod method = new WSMethod("http://www.soldatix.com",
			"PM_GetWorkRecordMainByID");
	private SimpleWebService.IParser<ResponseGetWorkRecordMainByID> parser = new SimpleWebService.IParser<ResponseGetWorkRecordMainByID>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(ResponseGetWorkRecordMainByID data) {
			return WSOResponseParser.parse(data);
		}

	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	/**
	 * 根据任务id获取该任务单信息
	 * 
	 * @return
	 */
	public GetWorkRecordMainListBean getData() {
		ResponseGetWorkRecordMainByID result = getResult();
		if (result != null) {
			List<GetWorkRecordMainListBean> data = result.Result;
			// Any elements after the first are ignored. A null result, a null list or an empty
			// list all produce null.
			if (data != null && data.size() > 0) {
				return data.get(0);
			}
		}
		return null;
	}

	@Override
	protected SimpleWebService.IParser<ResponseGetWorkRecordMainByID> getParser() {
		return parser;
	}

	/**
	 * 获取工作报告单主表信息 通过WRMID获取该任务信息
	 * 
	 * @param ID
	 *            任务ID
	 */
	public void req(String ID) {
		RequestGetWorkRecordMainByID json = new RequestGetWorkRecordMainByID();
		json.ID = ID;
		// The key is built after ID is assigned, so json.getParams() already carries the ID.
		json.Md5Key = getMd5Key(json.getParams());
		callService(json);
	}
}
