/*
 * Requests a user's work record main entries from TJ_PM_GetWorkRecordMainList, filtered by state
 * and an optional title keyword. request fills a request with SiteID fixed, signs it with
 * getMd5Key and sends it via callService, recording the user code on the way. The reply from
 * getResult() can be read in two ways: getPojectList returns the raw Result list, and getSitePager
 * wraps the same list with TotalNum and the stored paging fields.
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.pms.receipt.bean.GetWorkRecordMainListBean;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

import java.util.List;

/**
 * 主函数：获取工作报告单主表信息 通过UserCode获取该所有任务信息
 */
public class WSOGetWorkRecordMainList extends
		WSOBase<GetWorkRecordMainListReponse> {
	private WSMethod method = new WSMethod("http://www.soldatix.com",
			"TJ_PM_GetWorkRecordMainList");
	private SimpleWebService.IParser<GetWorkRecordMainListReponse> parser = new SimpleWebService.IParser<GetWorkRecordMainListReponse>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(GetWorkRecordMainListReponse data) {
			return WSOResponseParser.parse(data);
		}

	};
	/**
	 * Set from UserCode by each request call; only getUserId reads it.
	 */
	private String userId;
	/**
	 * request takes no paging arguments and never writes this field or pageNumber, so getSitePager
	 * always reports page 1 with a size of 20.
	 */
	private int currentPage = 1;
	private int pageNumber = 20;

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<GetWorkRecordMainListReponse> getParser() {
		return parser;
	}

	/**
	 * 获取工作报告单主表信息 通过UserCode获取该所有任务信息
	 * 
	 * @param UserCode
	 *            登录凭据
	 * @param State
	 *            状态
	 * @param Title
	 *            查询关键字 站点名称或站点编码，可为空
	 */
	public void request(String UserCode, String State, String Title) {
		GetWorkRecordMainListRequest json = new GetWorkRecordMainListRequest();
		json.UserCode = UserCode;
		// SiteID is not taken from the caller; every request sends the same fixed value.
		json.SiteID = "";
		json.Title = Title;
		json.Md5Key = getMd5Key(json.getParams());
		json.State = State;
		setUserId(UserCode);
		callService(json);
	}

	/**
	 * 任务信息列表
	 * 
	 * @return
	 */
	public List<GetWorkRecordMainListBean> getPojectList() {
		GetWorkRecordMainListReponse json = getResult();
		if (json != null) {
			// Returns Result as received, possibly null or empty; returns null when getResult() is
			// null.
			return json.Result;
		}
		return null;
	}

	/**
	 * 获取分页数据
	 * 
	 * @return
	 */
	public Pager<GetWorkRecordMainListBean> getSitePager() {
		Pager<GetWorkRecordMainListBean> pager = new Pager<GetWorkRecordMainListBean>();
		GetWorkRecordMainListReponse json = getResult();
		if (json != null) {
			pager.setCurrentPage(currentPage);
			// A missing TotalNum becomes 0. For example, TotalNum 8 gives a pager with current
			// page 1, page size 20 and 8 total items.
			pager.setTotalItems(json.TotalNum == null ? 0 : json.TotalNum.intValue());
			pager.setPageNumber(pageNumber);
			pager.setDatas(json.Result);
			return pager;
		}
		return null;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
