/*
 * Requests one page of work records that have no receipt from PM_GetWorkRecordNoReceipt, filtered
 * by a title-or-code text and a state. request copies its arguments into a request, signs it with
 * getMd5Key and sends it through callService. While doing so it stores the page, page size and
 * user code on the instance. getSitePager pairs those stored values with TotalNum and Result from
 * getResult() to build a Pager of GetOrderReceiptListBean.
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
public class WSOGetWorkRecordNoReceiptList extends
		WSOBase<GetWorkRecordNoReceiptListReponse> {
	private WSMethod method = new WSMethod("http://www.soldatix.com",
			"PM_GetWorkRecordNoReceipt");
	private SimpleWebService.IParser<GetWorkRecordNoReceiptListReponse> parser = new SimpleWebService.IParser<GetWorkRecordNoReceiptListReponse>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(GetWorkRecordNoReceiptListReponse data) {
			return WSOResponseParser.parse(data);
		}

	};
	private String userId;
	private int currentPage = 1;
	/**
	 * Defaults to 10 until request replaces it with the PageSize it sends.
	 */
	private int pageNumber = 10;

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<GetWorkRecordNoReceiptListReponse> getParser() {
		return this.parser;
	}

	/**
	 * 获取任务单列表
	 * 
	 * @param UserCode
	 *            免密码登录凭据
	 * @param WRMTitleOrCode
	 *            工作包名称
	 * @param CurrentPage
	 *            当前页
	 * @param PageSize
	 *            每页显示数量
	 * @param State
	 * 
	 */
	public void request(String UserCode, String WRMTitleOrCode,
			int CurrentPage, int PageSize, String State) {
		GetWorkRecordNoReceiptListRequest json = new GetWorkRecordNoReceiptListRequest();
		json.UserCode = UserCode;
		json.WRMTitleOrCode = WRMTitleOrCode;
		json.CurrentPage = CurrentPage;
		json.PageSize = PageSize;
		json.State = State;
		// The page size and, two lines below, the current page are kept on the instance because
		// getSitePager reads only the response and these fields.
		this.pageNumber = json.PageSize;
		// Every other field is filled by this point, so the key computed from json.getParams()
		// covers all of them.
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
		GetWorkRecordNoReceiptListReponse json = getResult();
		if (json != null) {
			pager.setCurrentPage(currentPage);
			// A null TotalNum is counted as 0. For example, request(u, t, 1, 10, s) answered with
			// TotalNum 23 gives current page 1, page size 10 and 23 total items.
			pager.setTotalItems(json.TotalNum == null ? 0 : json.TotalNum.intValue());
			pager.setPageNumber(pageNumber);
			pager.setDatas(json.Result);
			return pager;
		}
		// Null signals that getResult() had no response, as opposed to an empty page.
		return null;
	}

	public String getUserId() {
		return this.userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
