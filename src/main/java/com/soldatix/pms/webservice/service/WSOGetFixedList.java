/*
 * Requests one page of fixed items for a project and site, filtered by a search string and a type,
 * and exposes the resulting LogsWork list. reqList records the page and size it asks for, signs
 * the RequestGetFixedList and calls the service. getList reads the stored reply.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.LogsWork;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

import java.util.ArrayList;
import java.util.List;

public class WSOGetFixedList extends WSOBase<ResultGetFixedList>{

	private WSMethod method = new WSMethod("http://www.soldatix.com", "GetFixedList");
	
	SimpleWebService.IParser<ResultGetFixedList> parser = new SimpleWebService.IParser<ResultGetFixedList>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(ResultGetFixedList responseObj) {
			return WSOResponseParser.parse(responseObj);
		}
	};
	
	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<ResultGetFixedList> getParser() {
		return parser;
	}
	/**
	 * Page index from the most recent reqList call. It starts at 1.
	 */
	private int currentPage = 1;

	/**
	 * Page size from the most recent reqList call. It starts at 20.
	 */
	private int pageNumber = 20;
	
	
	/**
	 * currentPage and pageSize go both into the request and into the fields above. Md5Key is
	 * computed last, from the filled params.
	 */
	public void reqList(String projectId, String siteId, String SearchStr, String fixedType, int currentPage, int pageSize) {
		RequestGetFixedList requstObj = new RequestGetFixedList();
		requstObj.CurrentPage = currentPage;
		this.currentPage = currentPage;
		this.pageNumber = pageSize;
		requstObj.PageSize = pageSize;
		requstObj.FixedType = fixedType;
		requstObj.Project_ID = projectId;
		requstObj.Site_ID = siteId;
		requstObj.SearchStr = SearchStr;
		requstObj.Md5Key = getMd5Key(requstObj.getParams());
		callService(requstObj);
	}
	
	/**
	 * Returns an empty list when no reply is held. Otherwise it returns the reply's Result list as
	 * is.
	 */
	public List<LogsWork> getList(){
		List<LogsWork> data = new ArrayList<LogsWork>();
		ResultGetFixedList result = getResult();
		if (result != null) {
			data = result.Result;
		}
		
		return data;
	}
}
