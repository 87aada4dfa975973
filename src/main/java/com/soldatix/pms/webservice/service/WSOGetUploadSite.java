/*
 * Calls the GetUploadSite web operation for one page of a user's sites and turns the reply into a
 * Pager of Site entities. request() fills and signs a GetUploadSiteRequest, remembers the page and
 * user code, then hands the request to callService. getSitePager() later reads getResult() and
 * relies on those remembered values, so it must follow request() on the same instance.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.entity.Site;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

import java.util.List;

public class WSOGetUploadSite extends WSOBase<GetUploadSiteReponse> {
	private String userId;
	
	private WSMethod method = new WSMethod("http://www.service.example", "GetUploadSite");
	private SimpleWebService.IParser<GetUploadSiteReponse> parser = new SimpleWebService.IParser<GetUploadSiteReponse>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(GetUploadSiteReponse result) {
			return WSOResponseParser.parse(result);
		}

	};
	
	private int currentPage = 1;
	
	/**
	 * Page size sent with each request and reported to the pager; fixed at 200 here.
	 */
	private int pageNumber = 200;

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<GetUploadSiteReponse> getParser() {
		return parser;
	}

	public void request(String userid,int current) {

		GetUploadSiteRequest request = new GetUploadSiteRequest();
		request.UserCode = userid;
		request.CurrentPage = current;
		request.PageSize = pageNumber;
		
		request.Md5Key = getMd5Key(request.getParams());
		// Remembered so getSitePager() can label the pager and every Site with the values of this
		// call.
		currentPage = current;
		setUserId(userid);
		
		callService(request);
	}
	
	/**
	 * 分页
	 */
	public Pager<Site> getSitePager() {
		Pager<Site> pager = new Pager<Site>();
		GetUploadSiteReponse result = getResult();
		if(result != null) {
			pager.setCurrentPage(currentPage);
			// A missing TotalNum is reported as 0 items.
			pager.setTotalItems(result.TotalNum == null ? 0 : result.TotalNum);
			pager.setPageNumber(pageNumber);
			
			List<GetUploadSiteVO> list = result.Result;
			if(list != null && list.size() > 0) {
				List<Site> datas = pager.getDatas();
				for(GetUploadSiteVO vo: list) {
					Site site = new Site();
					site.setUserCode(getUserId());
					site.setProject_Id(vo.Project_Id);
					site.setSite_Id(vo.Site_Id);
					site.setSite_Name((vo.Site_Name == null ? "" : vo.Site_Name));
					site.setSite_Place(vo.Site_Place);
					site.setSite_Place_Name(vo.Site_Place_Name == null ? "" : vo.Site_Place_Name);
					// Every site built here gets type "2", since the response carries no type of
					// its own.
					site.setType("2");
					site.setProject_Name(vo.Project_Name == null  ? "":vo.Project_Name);
					datas.add(site);
				}
				
				pager.setDatas(datas);
			}
			
			return pager;
		}
		
		// No response at all yields null, whereas a response with a null or empty list yields a
		// pager with page data but no added sites.
		return null;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
