/*
 * Pages through GetGGKListGGKZMYGC results as LendHome items. request sends a year, a type, a user
 * code and a page index, and remembers the page index together with the request's own PageSize.
 * getPager combines those remembered values with the reply's TotalNum and Result into a Pager, so
 * it describes the page of the most recent request call.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.entity.LendHome;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

import java.util.List;

public class WSOGetGGKListGGKZMYGC extends WSOBase<GGKZMYGCListReponse>{
	
	private WSMethod method = new WSMethod("http://www.soldatix.com", "GetGGKListGGKZMYGC");
	
	private SimpleWebService.IParser<GGKZMYGCListReponse> parser = new SimpleWebService.IParser<GGKZMYGCListReponse>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(GGKZMYGCListReponse responseObj) {
			return WSOResponseParser.parse(responseObj);
		}
	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<GGKZMYGCListReponse> getParser() {
		return parser;
	}
	
	/**
	 * Page index and page size remembered by request for getPager. They start at 1 and 20.
	 */
	private int currentPage = 1;

	private int pageNumber = 20;
	
	/**
	 * PageSize is never assigned here, so pageNumber takes whatever value GGKZMYGCListRequest
	 * starts with. The key is computed after all fields are filled.
	 */
	public void request(String projectYear, String sType, String userCode, int pageIndex){
		GGKZMYGCListRequest requestObj = new GGKZMYGCListRequest();
		requestObj.projectYear = projectYear;
		requestObj.sType = sType;
		requestObj.UserCode = userCode;
		requestObj.PageIndex = pageIndex;
		this.currentPage = pageIndex;
		this.pageNumber = requestObj.PageSize;
		requestObj.Md5Key = getMd5Key(requestObj.getParams());
		callService(requestObj);
	}
	
	/**
	 * Returns null when there is no reply. A null TotalNum counts as 0, and datas are set only for
	 * a non-empty list. For example, after request(..., 3) and a reply with TotalNum 45, the pager
	 * holds page 3, 45 total items and the request's page size.
	 */
	public Pager<LendHome> getPager(){
		Pager<LendHome> pager = new Pager<LendHome>();
		GGKZMYGCListReponse result = getResult();
		if (result != null) {
			pager.setCurrentPage(this.currentPage);
			pager.setTotalItems(result.TotalNum == null ? 0 : result.TotalNum.intValue());
			pager.setPageNumber(this.pageNumber);
			List<LendHome> items = result.Result;
			if (items != null && items.size() > 0) {
				pager.setDatas(items);
			}
			return pager;
		}
		
		return null;
	}

}
