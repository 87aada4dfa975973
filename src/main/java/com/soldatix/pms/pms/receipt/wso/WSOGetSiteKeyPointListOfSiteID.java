/*
 * Requests one page of key-point records for a site from TJ_GetSiteKeyPointListOfSiteID and wraps
 * the reply in a Pager. req fills the user code, site ID and paging values into a request and
 * stores the page and size on the instance. It then signs the request with getMd5Key and calls
 * callService. getPager combines those stored values with TotalNum and Result from getResult(), so
 * the two methods share currentPage and pageNumber.
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.pms.receipt.bean.GetSiteKeyPointListOfSiteIDVO;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

/**
 * 把查询重点记录任务
 */
public class WSOGetSiteKeyPointListOfSiteID extends
		WSOBase<ResponseGetSiteKeyPointListOfSiteID> {
	private WSMethod method = new WSMethod("http://www.soldatix.com",
			"TJ_GetSiteKeyPointListOfSiteID");
	private SimpleWebService.IParser<ResponseGetSiteKeyPointListOfSiteID> parser = new SimpleWebService.IParser<ResponseGetSiteKeyPointListOfSiteID>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(ResponseGetSiteKeyPointListOfSiteID data) {
			return WSOResponseParser.parse(data);
		}

	};

	// 分页
	private int currentPage = 1;
	/**
	 * Defaults to 10 until req replaces it with the PageSize it sends.
	 */
	private int pageNumber = 10;

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<ResponseGetSiteKeyPointListOfSiteID> getParser() {
		return parser;
	}

	/**
	 * 获取重点记录列表
	 * 
	 * @param userCode
	 *            免密码登录凭据
	 * @param siteId
	 *            站点ID
	 * @param CurrentPage
	 *            当前页
	 * @param PageSize
	 *            每页显示数量
	 * 
	 * */
	public void req(String userCode, String siteId, int CurrentPage,
			int PageSize) {
		RequestGetSiteKeyPointListOfSiteID json = new RequestGetSiteKeyPointListOfSiteID();
		json.UserCode = userCode;
		json.Site_Id = siteId;
		json.CurrentPage = CurrentPage;
		json.PageSize = PageSize;

		// The paging values are stored before sending so that getPager reports the page that was
		// requested, not the defaults.
		this.currentPage = CurrentPage;
		this.pageNumber = json.PageSize;

		// The key is computed after all four fields are set, so each of them is included in
		// json.getParams().
		json.Md5Key = getMd5Key(json.getParams());
		callService(json);
	}

	/**
	 * 获重点记录列表 分页
	 * 
	 * @return
	 */
	public Pager<GetSiteKeyPointListOfSiteIDVO> getPager() {
		Pager<GetSiteKeyPointListOfSiteIDVO> pager = new Pager<GetSiteKeyPointListOfSiteIDVO>();
		ResponseGetSiteKeyPointListOfSiteID json = getResult();
		if (json != null) {
			pager.setCurrentPage(currentPage);
			// A null TotalNum is treated as 0. For example, req(u, s, 3, 10) with TotalNum 27
			// yields current page 3, page size 10 and 27 total items.
			pager.setTotalItems(json.TotalNum == null ? 0 : json.TotalNum.intValue());
			pager.setPageNumber(pageNumber);
			pager.setDatas(json.Result);
			return pager;
		}
		// Returns null instead of an empty pager when getResult() holds nothing.
		return null;
	}

}
