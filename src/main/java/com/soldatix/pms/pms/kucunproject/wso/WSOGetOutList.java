/*
 * Fetches one page of out-storage records through GetOutStorageList and returns it as a Pager.
 * request fills a GetOutListRequest with user, paging and filters, derives its key from getParams
 * and stores page, size and user code before callService. getSitePager combines getResult with
 * those stored values, so the page and size it reports are the ones last requested.
 */
package com.soldatix.pms.pms.kucunproject.wso;

import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.pms.kucunproject.bean.GetOutItem;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

/**
 * 获取出库list 接口
 */
public class WSOGetOutList extends WSOBase<GetOutListResponse> {
	/**
	 * User code of the last request, stored by request through setUserId.
	 */
	private String userId;

	private WSMethod method = new WSMethod("http://www.service.example",
			"GetOutStorageList");

	private SimpleWebService.IParser<GetOutListResponse> parser = new SimpleWebService.IParser<GetOutListResponse>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(GetOutListResponse result) {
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
	protected SimpleWebService.IParser<GetOutListResponse> getParser() {
		return parser;
	}

	public void request(String UserCode, int CurrentPage, int PageSize,
			String Storage, String ProName, String ProCode, String LSCode) {

		GetOutListRequest request = new GetOutListRequest();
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

	public Pager<GetOutItem> getSitePager() {

		Pager<GetOutItem> pager = new Pager<GetOutItem>();
		GetOutListResponse getOutListResponse = getResult();
		// No result yet gives null instead of an empty pager.
		if (getOutListResponse == null) {
			return null;
		}
		pager.setCurrentPage(currentPage);
		// A missing TotalNum counts as 0 items; a TotalNum of 7 sets 7 total items even when the
		// page size is 20.
		pager.setTotalItems(getOutListResponse.TotalNum == null ? 0
				: getOutListResponse.TotalNum.intValue());
		pager.setPageNumber(pageNumber);
		pager.setDatas(getOutListResponse.Result);
		return pager;

	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
