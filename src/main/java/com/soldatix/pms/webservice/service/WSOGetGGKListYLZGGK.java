/*
 * Pages through GetGGKListYLZGGK results as ReturnHome items. request sends a year, a type, a user
 * code and a page index, and keeps the page index and the request's default PageSize in fields.
 * getPager builds a Pager from those fields plus the reply's TotalNum and Result list, so its page
 * data always matches the last request call.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.entity.ReturnHome;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

import java.util.List;

public class WSOGetGGKListYLZGGK  extends WSOBase<YLZGGKListReponse>{
	private WSMethod method = new WSMethod("http://www.soldatix.com", "GetGGKListYLZGGK");
	
	private SimpleWebService.IParser<YLZGGKListReponse> parser = new SimpleWebService.IParser<YLZGGKListReponse>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(YLZGGKListReponse responseObj) {
			return WSOResponseParser.parse(responseObj);
		}
	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<YLZGGKListReponse> getParser() {
		return parser;
	}
	
	/**
	 * State shared between request and getPager. Before any request, these fields hold page 1 and
	 * size 20.
	 */
	private int currentPage = 1;

	private int pageNumber = 20;
	
	/**
	 * Only PageIndex is caller-controlled for paging. pageNumber copies the PageSize the
	 * YLZGGKListRequest already holds, and Md5Key is derived after every field is set.
	 */
	public void request(String projectYear, String sType, String userCode, int pageIndex){
		YLZGGKListRequest requestObj = new YLZGGKListRequest();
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
	 * Returns null when no reply is held. Otherwise the pager always gets a page, a total and a
	 * size, with 0 used when TotalNum is null. Its data list is set only when Result has items;
	 * for example, a reply with TotalNum 0 and an empty list yields a pager with no datas
	 * assigned.
	 */
	public Pager<ReturnHome> getPager() {
		Pager<ReturnHome> pager = new Pager<ReturnHome>();
		YLZGGKListReponse result = getResult();
		if (result != null) {
			pager.setCurrentPage(this.currentPage);
			pager.setTotalItems(result.TotalNum == null ? 0 : result.TotalNum.intValue());
			pager.setPageNumber(this.pageNumber);
			List<ReturnHome> items = result.Result;
			if (items != null && items.size() > 0) {
				pager.setDatas(items);
			}
			return pager;
		}
		
		return null;

	}
}
