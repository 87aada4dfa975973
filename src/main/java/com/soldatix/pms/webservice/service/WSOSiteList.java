/*
 * Fetches a page of sites for a user and project, filtered by type, stype and site name, and wraps
 * them in a Pager of Site entities. Before calling callService, request attaches an Md5Key and
 * records the page index, page size and user code. getSitePager combines those recorded values
 * with the server's TotalNum and the rows converted from getResult.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.entity.Site;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

import java.util.List;

public class WSOSiteList extends WSOBase<SiteListReponse> {
	private WSMethod method = new WSMethod("http://www.pms-service.example", "TJ_GetSiteList");
	
	private String userId;
	
	private SimpleWebService.IParser<SiteListReponse> parser = new SimpleWebService.IParser<SiteListReponse>() {
		
		@Override
		public WSResult.WSResultItem.ItemStatus parse(SiteListReponse t) {
			return WSOResponseParser.parse(t);
		}
	};
	
	private int currentPage = 1;//当前页
	private int pageNumber = 20;//每页的数据数量；

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<SiteListReponse> getParser() {
		return parser;
	}
	
	public void request(String usercode, String uuid,String stype,int type,String siteName,int page,int currentSize){
		SiteListRequest request = new SiteListRequest();
		request.UserCode = usercode;
		request.Project_Id = uuid;
		request.SType = stype;
		request.Type = type;
		request.Site_Name = siteName;
		request.CurrentPage = page;
		request.PageSize = currentSize;
		// The caller's page size replaces the default 20, so the pager matches what was requested.
		this.pageNumber = request.PageSize;
		request.Md5Key = getMd5Key(request.getParams());
		this.currentPage = page;
		this.setUserId(usercode);
		this.callService(request);
	}
	
	/**
	 * Returns null only when there is no response. Otherwise the pager always has page, size and
	 * total set, for example page 2, size 10 and a TotalNum of 35, and it receives rows only when
	 * Result is non-empty.
	 */
	public Pager<Site> getSitePager(){
		Pager<Site> siteList = new Pager<Site>();
		SiteListReponse response = this.getResult();
		if(response != null){
			siteList.setCurrentPage(this.currentPage);
			siteList.setTotalItems(response.TotalNum == null ? 0 : response.TotalNum.intValue());
			siteList.setPageNumber(this.pageNumber);
			List<SiteListVO> tem = response.Result;
			if(tem != null && tem.size() > 0){
				List<Site> pList = siteList.getDatas();
				for(SiteListVO vo : tem){
					Site site = new Site();
					// The user code comes from the last request call.
					site.setUserCode(this.getUserId());
					site.setSite_Id(vo.Site_ID);
					site.setSite_Name(vo.Site_Name == null ? "" : vo.Site_Name);
					site.setSiteTitle(vo.SiteTitle);
					// Every site built here gets type "0", whatever type argument the request
					// carried.
					site.setType("0");
					site.setProject_Id(vo.Project_Id);
					site.setProject_Name(vo.Project_Name == null ? "" : vo.Project_Name);
					pList.add(site);
				}
				siteList.setDatas(pList);
			}
			return siteList;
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
