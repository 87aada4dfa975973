/*
 * Fetches one order receipt by ID through the TJ_GetOrderReceiptByID web method and hands back its
 * first record. req fills a request, signs it with an Md5Key built from its parameters and passes
 * it to callService. getData then reads getResult() and unwraps the Result list. The method
 * descriptor and a parser that delegates to WSOResponseParser sit in fields that WSOBase reaches
 * through the getMethod and getParser overrides.
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.pms.receipt.bean.GetOrderReceiptListBean;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

import java.util.List;

public class WSOGetOrderReceiptBySiteID extends
		WSOBase<ResponseGetOrderReceiptBySiteID> {
	private WSMethod method = new WSMethod("http://www.soldatix.com",
			"TJ_GetOrderReceiptByID");
	/**
	 * The response status is decided entirely by WSOResponseParser; this class adds no checks of
	 * its own.
	 */
	private SimpleWebService.IParser<ResponseGetOrderReceiptBySiteID> parser = new SimpleWebService.IParser<ResponseGetOrderReceiptBySiteID>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(ResponseGetOrderReceiptBySiteID data) {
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
	public GetOrderReceiptListBean getData() {
		ResponseGetOrderReceiptBySiteID result = getResult();
		if (result != null) {
			List<GetOrderReceiptListBean> data = result.Result;
			// Only the first element is used, so a reply with three receipts yields the first. A
			// null result, a null list and an empty list all give null.
			if (data != null && data.size() > 0) {
				return data.get(0);
			}
		}
		return null;
	}

	@Override
	protected SimpleWebService.IParser<ResponseGetOrderReceiptBySiteID> getParser() {
		return parser;
	}

	/**
	 * 获取任务单信息
	 * 
	 * @param ID
	 *            任务ID
	 */
	public void req(String ID) {
		RequestTJ_GetOrderReceiptBySiteID json = new RequestTJ_GetOrderReceiptBySiteID();
		json.ID = ID;
		// The ID is assigned first so that json.getParams() already includes it when the key is
		// computed.
		json.Md5Key = getMd5Key(json.getParams());
		callService(json);
	}
}
