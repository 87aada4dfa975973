/*
 * Fetches one page of materials through MaterialsBySiteList and wraps the reply in a Pager.
 * reqList() records the requested page and the page size carried by the request. getList() uses
 * those recorded values, so the two must be called on the same instance in that order.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.entity.Material;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

import java.util.List;

public class WSOMaterialsBySiteList extends WSOBase<ResultMaterialsList> {
	private WSMethod method = new WSMethod("http://www.service.example", "MaterialsBySiteList");
	private SimpleWebService.IParser<ResultMaterialsList> parser = new SimpleWebService.IParser<ResultMaterialsList>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(ResultMaterialsList result) {

			return WSOResponseParser.parse(result);
		}

	};

	private int currentPage = 1;
	/**
	 * Stays 0 until reqList() copies PageSize from the request it builds.
	 */
	private int pageSize = 0;

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<ResultMaterialsList> getParser() {

		return parser;
	}

	public void reqList(String userCode, int currentPage) {

		RequestMaterialsList req = new RequestMaterialsList();
		req.UserCode = userCode;
		req.CurrentPage = currentPage;

		this.currentPage=currentPage;
		// The page size is not chosen here but read from whatever PageSize the new request already
		// holds.
		pageSize = req.PageSize;

		req.Md5Key = getMd5Key(req.getParams());
		callService(req);
	}

	public Pager<Material> getList() {
		Pager<Material> pager = new Pager<Material>();

		ResultMaterialsList result = getResult();
		if (result != null) {
			pager.setCurrentPage(this.currentPage);
			pager.setPageNumber(this.pageSize);
			// TotalNum is passed as it stands, without the null-to-zero mapping used by the site
			// list.
			pager.setTotalItems(result.TotalNum);

			List<Material> list = result.Result;
			if (list != null && list.size() > 0) {
				// The response list is handed to the pager itself rather than copied item by item.
				pager.setDatas(list);
			}
		}

		// Unlike the site pager, a pager is returned even when there is no response; it then
		// carries no page data.
		return pager;

	}

}
