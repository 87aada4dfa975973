/*
 * Requests one page of sites through TJ_GetSiteListByConstruction and wraps the reply in a Pager.
 * request fills the filter fields, signs them, and records the user id and page before calling the
 * service. getPojectList reads the result afterwards and combines it with the recorded page and a
 * page size of 20.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.entity.Site;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

import java.util.List;

public class WSOAllSiteList extends
		WSOBase<AllProjectListNewReponse> {
	private WSMethod method = new WSMethod(NAMESPACE,
			"TJ_GetSiteListByConstruction");

	@Override
	protected WSMethod getMethod() {
		return this.method;
	}

	private SimpleWebService.IParser<AllProjectListNewReponse> parser = new SimpleWebService.IParser<AllProjectListNewReponse>() {
		public WSResult.WSResultItem.ItemStatus parse(AllProjectListNewReponse reponse) {
			return WSOResponseParser.parse(reponse);
		}
	};

	@Override
	protected SimpleWebService.IParser<AllProjectListNewReponse> getParser() {
		return this.parser;
	}

	// 获取用户Id
	private String userId;

	public void setUserId(String Id) {
		this.userId = Id;
	}

	public String getUserId() {
		return this.userId;
	}

	// 获取当前页
	private int currentPage = 1;

	// 获取每页数量
	private int pageNumber = 20;// 默认设置为 20条数据分页

	public void request(String uId, String projectType, String ProjectYear,
			String ProjectProvince, String sType, String Search, int curr) {
		AllProjectListNewRequest request = new AllProjectListNewRequest();
		request.UserCode = uId;
		request.SType = sType;
		request.Project_Name = Search;
		request.Project_Year = ProjectYear;
		request.Project_Province = ProjectProvince;
		request.Project_Type = projectType;
		// The page goes out as text; for example, curr 3 is sent as "3".
		request.CurrentPage = "" + curr;
		request.Md5Key = getMd5Key(request.getParams());
		setUserId(uId);
		currentPage = curr;
		super.callService(request);
	}

	public Pager<Site> getPojectList() {
		Pager<Site> pager = new Pager<Site>();
		AllProjectListNewReponse reponse = super.getResult();
		if (reponse != null) {
			pager.setCurrentPage(currentPage);
			// A missing TotalNum counts as 0 items.
			pager.setTotalItems(reponse.TotalNum == null ? 0 : reponse.TotalNum);
			pager.setPageNumber(pageNumber);
			List<Site> list = reponse.Result;
			// The list is passed on as received, so it can be null when the reply carries no rows.
			pager.setDatas(list);
			return pager;
		}
		// null means no response was available, which is different from a Pager holding an empty
		// page.
		return null;
	}
}
