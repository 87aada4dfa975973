/*
 * Requests one page of order receipts from the TJ_GetOrderReceipt web method and turns the reply
 * into a Pager. request copies its arguments into a request object, signs it with getMd5Key and
 * sends it via callService. Along the way it stores the page number, page size and user code in
 * fields. getSitePager later combines those stored values with the TotalNum and Result of
 * getResult(). For the pager to describe the page that was actually asked for, request must run
 * before getSitePager.
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.pms.receipt.bean.GetOrderReceiptListBean;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

/**
 * 获取任务单
 */
public class WSOGetOrderReceiptList extends WSOBase<GetOrderReceiptListReponse> {
	private WSMethod method = new WSMethod("http://www.soldatix.com",
			"TJ_GetOrderReceipt");
	private SimpleWebService.IParser<GetOrderReceiptListReponse> parser = new SimpleWebService.IParser<GetOrderReceiptListReponse>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(GetOrderReceiptListReponse data) {
			return WSOResponseParser.parse(data);
		}

	};
	/**
	 * Holds the last UserCode passed to request; nothing in this class reads it except getUserId.
	 */
	private String userId;
	private int currentPage = 1;
	/**
	 * Page size used by getSitePager. It starts at 20 and request overwrites it with the PageSize
	 * it sends.
	 */
	private int pageNumber = 20;

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<GetOrderReceiptListReponse> getParser() {
		return this.parser;
	}

	/**
	 * 获取任务单列表
	 * 
	 * @param UserCode
	 *            免密码登录凭据
	 * @param Project_Name
	 *            项目名称(为空时不进行筛选使用项目名称)
	 * @param CurrentPage
	 *            当前页
	 * @param PageSize
	 *            每页显示数量
	 * @param State
	 * 
	 */
	public void request(String UserCode, String Project_Name, int CurrentPage,
			int PageSize, String State) {
		GetOrderReceiptListRequest json = new GetOrderReceiptListRequest();
		json.UserCode = UserCode;
		json.Project_Name = Project_Name;
		json.CurrentPage = CurrentPage;
		json.PageSize = PageSize;
		json.State = State;
		// Page size and current page are kept on the instance because the response object is only
		// read later, in getSitePager, which has no access to the request.
		this.pageNumber = json.PageSize;
		// Every request field except Md5Key is filled before this line, so getParams() sees them
		// all when the key is built.
		json.Md5Key = getMd5Key(json.getParams());
		this.currentPage = CurrentPage;
		setUserId(UserCode);
		callService(json);
	}

	/**
	 * 获取分页数据
	 * 
	 * @return
	 */
	public Pager<GetOrderReceiptListBean> getSitePager() {
		Pager<GetOrderReceiptListBean> pager = new Pager<GetOrderReceiptListBean>();
		GetOrderReceiptListReponse json = getResult();
		if (json != null) {
			pager.setCurrentPage(currentPage);
			// A missing TotalNum becomes 0 rather than causing an exception. For example, TotalNum
			// 45 after request(..., 2, 20, ...) gives a pager with current page 2, page size 20
			// and 45 total items.
			pager.setTotalItems(json.TotalNum == null ? 0 : json.TotalNum.intValue());
			pager.setPageNumber(pageNumber);
			pager.setDatas(json.Result);
			return pager;
		}
		// Null here means getResult() had nothing, which is different from an empty page.
		return null;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
