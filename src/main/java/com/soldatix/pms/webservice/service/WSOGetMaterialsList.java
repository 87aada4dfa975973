/*
 * Pages through material receipts for a user via the MaterialsReceiptList service. reqeuestGetList
 * stores the requested page and the request's page size in fields before starting the call.
 * getMaterialsList combines those fields with the reply's total and rows into a Pager of
 * Materials. Because the two calls share that page state, the pager describes whichever request
 * was made last on this instance.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.entity.Materials;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

import java.util.List;

/**
 * 获取物资列表的业务操作对应类
 * 
 */
public class WSOGetMaterialsList extends WSOBase<GetMaterialsListResponse> {
	// 命名空间 方法名
	private WSMethod method = new WSMethod("http://www.service.example",
			"MaterialsReceiptList");

	// 返回数据解析器
	private SimpleWebService.IParser<GetMaterialsListResponse> parser = new SimpleWebService.IParser<GetMaterialsListResponse>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(GetMaterialsListResponse response) {
			return WSOResponseParser.parse(response);
		}
	};
	/**
	 * These defaults are used only if getMaterialsList runs before any request; reqeuestGetList
	 * overwrites both.
	 */
	private int currentPage = 1;
	private int pageNumber = 20;

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<GetMaterialsListResponse> getParser() {
		return parser;
	}

	/**
	 * 获取物资列表请求操作
	 * 
	 * @param userCode
	 * @param currentPage
	 */
	public void reqeuestGetList(String userCode, int currentPage) {

		GetMaterialsListRequest req = new GetMaterialsListRequest();
		// 设置参数
		req.UserCode = userCode;
		req.CurrentPage = currentPage;
		// 记录分页信息
		this.currentPage = req.CurrentPage;
		// The page size is read from the request object's own PageSize rather than passed in by
		// the caller.
		this.pageNumber = req.PageSize;

		req.Md5Key = getMd5Key(req.getParams());
		// 启动异步请求
		this.callService(req);
	}

	/**
	 * 获取物资列表
	 */
	public Pager<Materials> getMaterialsList() {
		Pager<Materials> p = new Pager<Materials>();
		GetMaterialsListResponse res = this.getResult();
		if (res != null) {
			p.setCurrentPage(this.currentPage);
			// A null TotalNum is taken as zero instead of being unboxed.
			p.setTotalItems(res.TotalNum == null ? 0 : res.TotalNum.intValue());
			p.setPageNumber(this.pageNumber);

			List<Materials> lst = res.Result;
			if (lst != null && lst.size() > 0) {
				// The reply's rows are set on the pager directly, with no conversion; a null or
				// empty list leaves the pager's data as constructed.
				p.setDatas(lst);
			}
			return p;
		}
		// Null only when no result is held; a result with no rows still returns a Pager with page,
		// total and page size set.
		return null;
	}
}
