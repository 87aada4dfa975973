/*
 * Fetches one page of in-storage records through GetInStorageList and returns it as a Pager.
 * request fills a GetInListRequest with the user, paging and filter values, derives its key from
 * getParams and remembers the page, page size and user code before callService. getSitePager later
 * combines getResult with those remembered values, so the page it reports is the one last
 * requested, not one read from the response.
 */
package com.soldatix.pms.pms.kucunproject.wso;

import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.pms.kucunproject.bean.GetInItem;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

/**
 * 获取入库list 接口
 */
public class WSOGetInList extends WSOBase<GetInListResponse> {
	/**
	 * User code of the last request, stored by request through setUserId.
	 */
	private String userId;

	private WSMethod method = new WSMethod("http://www.service.example",
			"GetInStorageList");

	private SimpleWebService.IParser<GetInListResponse> parser = new SimpleWebService.IParser<GetInListResponse>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(GetInListResponse result) {
			return WSOResponseParser.parse(result);
		}
	};
	/**
	 * Page of the last request, echoed into the pager; 1 until request runs.
	 */
	private int currentPage = 1;
	/**
	 * Page size of the last request, echoed into the pager; 20 until request runs.
	 */
	private int pageNumber = 20;

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<GetInListResponse> getParser() {
		return parser;
	}

	public void request(String UserCode, int CurrentPage, int PageSize,
			String Storage, String ProName, String ProCode, String LSCode) {

		GetInListRequest request = new GetInListRequest();
		request.UserCode = UserCode;
		request.Storage = Storage;
		request.CurrentPage = CurrentPage;
		request.PageSize = PageSize;
		request.ProName = ProName;
		request.ProCode = ProCode;
		request.LSCode = LSCode;

		// Stored before the call so getSitePager reports the size that was asked for.
		pageNumber = request.PageSize;
		request.Md5Key = getMd5Key(request.getParams());

		currentPage = CurrentPage;

		setUserId(UserCode);
		callService(request);

	}

	public Pager<GetInItem> getSitePager() {

		Pager<GetInItem> pager = new Pager<GetInItem>();
		GetInListResponse getInListResponse = getResult();
		// With no result the method returns null rather than an empty pager.
		if (getInListResponse == null) {
			return null;
		}
		pager.setCurrentPage(currentPage);
		// A missing TotalNum counts as 0 items; a TotalNum of 45 sets 45 total items whatever the
		// page size.
		pager.setTotalItems(getInListResponse.TotalNum == null ? 0
				: getInListResponse.TotalNum.intValue());
		pager.setPageNumber(pageNumber);
		pager.setDatas(getInListResponse.Result);
		return pager;

	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
