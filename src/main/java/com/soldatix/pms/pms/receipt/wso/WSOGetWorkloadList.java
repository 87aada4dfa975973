/*
 * Requests workload dictionary entries matching a name, a norms text and a formula keyword from
 * GetQuotaDictionaryList and returns them as a list. req fills a request with the three strings,
 * signs it with getMd5Key over its parameters and passes it to callService. getDateList returns
 * the Result list from getResult(). No paging values are sent with the request.
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.pms.receipt.bean.WorkloadListBean;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

import java.util.List;

/**
 * 获取工作量词典列表
 */
public class WSOGetWorkloadList extends WSOBase<ResponseGetWorkloadList> {
	private WSMethod method = new WSMethod("http://www.soldatix.com",
			"GetQuotaDictionaryList");
	private SimpleWebService.IParser<ResponseGetWorkloadList> parser = new SimpleWebService.IParser<ResponseGetWorkloadList>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(ResponseGetWorkloadList data) {
			return WSOResponseParser.parse(data);
		}

	};
	// 分页
	private int currentPage = 1;
	private int pageSize = 500;

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<ResponseGetWorkloadList> getParser() {
		return parser;
	}

	/**
	 * 获取工作量词典信息
	 * 
	 * @param DicName
	 *            词典名称
	 * @param DicNorms
	 *            词典规范
	 * @param DicFormula
	 *            计算公式--词典关键字
	 */
	public void req(String DicName, String DicNorms, String DicFormula) {
		RequestTJ_GetWorkloadList json = new RequestTJ_GetWorkloadList();
		json.DicName = DicName;
		json.DicFormula = DicFormula;
		json.DicNorms = DicNorms;
		// The key is computed only after DicName, DicFormula and DicNorms are all set, so
		// json.getParams() includes every one of them.
		json.Md5Key = getMd5Key(json.getParams());
		callService(json);
	}

	/**
	 * 获取工作量词典列表
	 * 
	 * @return
	 */
	public List<WorkloadListBean> getDateList() {
		ResponseGetWorkloadList json = getResult();
		if (json != null) {
			return json.Result;
		}
		return null;
	}

}
