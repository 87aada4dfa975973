/*
 * Asks GetQuotaKeyWordList for workload dictionary keyword details that match a name, a norms text
 * and a formula, and returns the single result bean. req fills and signs a request with getMd5Key
 * and sends it via callService. getData reads the reply from getResult().
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.pms.receipt.bean.WorkloadKeyListBean;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

/**
 * 获取工作量词典关键字列表信息
 */
public class WSOGetWorkloadKeyList extends WSOBase<ResponseGetWorkloadKeyList> {
	private WSMethod method = new WSMethod("http://www.soldatix.com",
			"GetQuotaKeyWordList");
	private SimpleWebService.IParser<ResponseGetWorkloadKeyList> parser = new SimpleWebService.IParser<ResponseGetWorkloadKeyList>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(ResponseGetWorkloadKeyList data) {
			return WSOResponseParser.parse(data);
		}

	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<ResponseGetWorkloadKeyList> getParser() {
		return parser;
	}

	/**
	 * 根据词典名称、词典规范、计算公式获取词典详情
	 * 
	 * @param DicName
	 *            词典名称
	 * @param DicNorms
	 *            词典规范 自主填写
	 * @param DicFormula
	 *            计算公式
	 */
	public void req(String DicName, String DicNorms, String DicFormula) {
		RequestTJ_GetWorkloadKeyList json = new RequestTJ_GetWorkloadKeyList();
		json.DicName = DicName;
		json.DicFormula = DicFormula;
		json.DicNorms = DicNorms;
		// All three dictionary fields are set before the key is computed, so their assignment
		// order does not matter, but moving this line above any of them would leave that field out
		// of json.getParams().
		json.Md5Key = getMd5Key(json.getParams());
		callService(json);
	}

	/**
	 * Unlike the list-based calls, Result here is a single WorkloadListBean-free object of type
	 * WorkloadKeyListBean. It returns null when getResult() is null, or when Result itself is
	 * null.
	 */
	public WorkloadKeyListBean getData() {
		ResponseGetWorkloadKeyList json = getResult();
		if (json != null) {
			return json.Result;
		}
		return null;
	}

}
