/*
 * Queries the remote GetPublicInStorageList operation page by page and turns the answer into a
 * Pager of GetInItem. request fills a GetInListRequest, signs its parameter string with getMd5Key,
 * and sends it through callService. It also records the page and size in currentPage and
 * pageNumber. getSitePager later copies those values into the pager it builds, so it must run
 * after request; before any request they default to 1 and 20.
 */
package com.soldatix.pms.pms.publicinvetory.wso;

import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.pms.kucunproject.bean.GetInItem;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

/**
 * <pre>
 * 描述: 公用入库单列表
 * </pre>
 */
public class WSOGetPublicInList extends WSOBase<GetInListResponse> {
	private String userId;
	private WSMethod method;
	private SimpleWebService.IParser<GetInListResponse> parser;
	private int currentPage;
	private int pageNumber;

	public WSOGetPublicInList() {
		method = new WSMethod(
				"http://www.soldatix.com",
				"GetPublicInStorageList");
		parser = new SimpleWebService.IParser<GetInListResponse>() {
			@Override
			public WSResult.WSResultItem.ItemStatus parse(GetInListResponse response) {
				return WSOResponseParser.parse(response);
			}
		};
		currentPage = 1;
		pageNumber = 20;
	}

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<GetInListResponse> getParser() {
		return parser;
	}

	public void request(String usercode, int page, int size, String StorageID,
			String ProName, String ProCode, String LSCode) {
		GetInListRequest req = new GetInListRequest();
		req.UserCode = usercode;
		req.Storage = StorageID;
		req.CurrentPage = page;
		req.PageSize = size;
		req.ProName = ProName;
		req.ProCode = ProCode;
		req.LSCode = LSCode;
		// Records the requested size so that getSitePager reports the same page size the server
		// was asked for.
		pageNumber = req.PageSize;
		// The key must be computed after UserCode, CurrentPage and PageSize are set, since
		// getParams concatenates exactly those. For example, user "u7", page 3 and size 20 sign
		// "u7320".
		req.Md5Key = getMd5Key(req.getParams());
		currentPage = page;
		setUserId(usercode);
		callService(req);
	}

	/**
	 * Returns null when there is no response. Otherwise a null TotalNum counts as 0: with TotalNum
	 * null, page 3 and size 20, the pager reports page 3, size 20, 0 total items, and whatever
	 * rows Result holds.
	 */
	public Pager<GetInItem> getSitePager() {
		Pager<GetInItem> pager = new Pager<GetInItem>();

		GetInListResponse res = getResult();
		if (res != null) {

			pager.setCurrentPage(currentPage);
			pager.setTotalItems(res.TotalNum == null ? 0 : res.TotalNum.intValue());
			pager.setPageNumber(pageNumber);
			pager.setDatas(res.Result);
		} else {
			return null;
		}

		return pager;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
