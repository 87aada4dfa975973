/*
 * Sends the TJ_PDocumentGetByUID call for one person and one check type at a given page, then
 * wraps the parsed ResultDocument in a Pager of HiddenDanger items. reqList has to run before
 * getList, because reqList stores the page and page size that getList copies into the pager. The
 * response itself supplies only the total count and the items. The response status is judged by
 * the shared WSOResponseParser.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.entity.HiddenDanger;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

/**
 * 查询指定类型、指定人的隐患/安防照片列表
 */
public class WSOTJ_PDocumentGetByUID extends WSOBase<ResultDocument> {

	
	private WSMethod method = new WSMethod("http://www.soldatix.com", "TJ_PDocumentGetByUID");
	SimpleWebService.IParser<ResultDocument> parser = new SimpleWebService.IParser<ResultDocument>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(ResultDocument response) {
			return WSOResponseParser.parse(response);
		}};
	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<ResultDocument> getParser() {
		return parser;
	}

	/**
	 * 
	 * @param U_ID 人员ID
	 * @param D_Type	检查类型
	 * @param p 页码
	 */
	public void reqList(String U_ID, String D_Type,int p) {
		RequestDocument req = new RequestDocument();
		req.U_ID = U_ID;
		req.D_Type = D_Type;
		req.CurrentPage = p;
		// The key is derived from req.getParams(), so it is computed only after U_ID, D_Type and
		// CurrentPage are set.
		req.Md5Key = getMd5Key(req.getParams());
		currentPage=p;
		// The page size comes from the request object's own default rather than from a parameter,
		// so the pager reports the size that was actually sent.
		pageNumber = req.PageSize;
		callService(req);
	}
	
	private int currentPage;
	private int pageNumber;

	/**
	 * 获取结果
	 * @return
	 */
	public Pager<HiddenDanger> getList(){
		ResultDocument result = getResult();
		Pager<HiddenDanger> pHiddenDanger = new Pager<HiddenDanger>();
		// With no result, the pager comes back with no page fields or data set.
		if (result!=null) {
			pHiddenDanger.setPageNumber(pageNumber);
			pHiddenDanger.setCurrentPage(currentPage);
			// A missing total from the server counts as 0 items.
			pHiddenDanger.setTotalItems(result.TotalNum==null?0:result.TotalNum);
			// A null or empty item list leaves the pager's data unset rather than setting an empty
			// list.
			if (result.Result!=null&&result.Result.size()>0) {
				pHiddenDanger.setDatas(result.Result);
			}
			
			
		}
		return pHiddenDanger;
	}
}
