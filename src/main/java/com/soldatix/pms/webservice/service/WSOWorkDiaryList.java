/*
 * Fetches one page of a user's work diary through WorkDiaryList and wraps it in a Pager of Logs.
 * reqLogsList records the requested page and the request's page size. getLogsList then copies them
 * into the pager along with the server's total count and items. Before any request, the stored
 * page defaults to 1 and the size to 10.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.entity.Logs;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

/**
 * 工作日志列表查询
 *
 */
public class WSOWorkDiaryList extends WSOBase<ResultWorkDiaryList> {
	
	private WSMethod method = new WSMethod("http://www.soldatix.com","WorkDiaryList");
	private SimpleWebService.IParser<ResultWorkDiaryList> parser = new SimpleWebService.IParser<ResultWorkDiaryList>(){

		@Override
		public WSResult.WSResultItem.ItemStatus parse(ResultWorkDiaryList response) {
			return WSOResponseParser.parse(response);
		}};
	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<ResultWorkDiaryList> getParser() {
		return parser;
	}

	/**
	 * 
	 * @param devName 用户账号
	 * @param currentPage 页码
	 */
	public void reqLogsList(String devName, int currentPage) {
		RequestWorkDiaryList req = new RequestWorkDiaryList();
		req.UserCode = devName;
		req.CurrentPage = currentPage;
		req.Md5Key = getMd5Key(req.getParams());
		this.currentPage = currentPage;
		// The page size is read from the request object's default, so the pager matches the size
		// actually sent.
		pageNumber = req.PageSize;
		callService(req);
		
	}
	private int currentPage = 1;
	private int pageNumber = 10;
	/**
	 * 获取日志分页列表
	 * @return
	 */
	public Pager<Logs> getLogsList(){
		ResultWorkDiaryList result = getResult();
		Pager<Logs> pager = new Pager<>();
		// A null result yields a pager with no page fields set. A null TotalNum counts as zero,
		// and an empty item list leaves the data unset.
		if (result!=null) {
			pager.setCurrentPage(currentPage);
			pager.setPageNumber(pageNumber);
			pager.setTotalItems(result.TotalNum == null ? 0 : result.TotalNum);
			if (result.Result!=null&&result.Result.size()>0) {
				pager.setDatas(result.Result);
			}
		}
		return pager;
	}
	
}
