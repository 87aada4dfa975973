/*
 * Requests construction and investment progress for a user, year, dictionary code and project, one
 * page at a time, and wraps the reply in a Pager of Progress entities. request attaches an Md5Key,
 * remembers the page index and passes a ProjectStaticRequest to callService. getProgressPager
 * combines that page index, the fixed page size and the server's TotalNum with the converted
 * result rows.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.entity.Progress;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

import java.util.List;

public class WSOProjectProgress extends WSOBase<ProjectStaticReponse> {
	private WSMethod method = new WSMethod("http://www.pms-service.example", "ProjectStatic");
	
	
	private SimpleWebService.IParser<ProjectStaticReponse> parser = new SimpleWebService.IParser<ProjectStaticReponse>() {
		
		@Override
		public WSResult.WSResultItem.ItemStatus parse(ProjectStaticReponse t) {
			return WSOResponseParser.parse(t);
		}
	};
	private int currentPage = 1;//当前页
	/**
	 * Nothing in the class changes this value, so every request asks for 20 rows.
	 */
	private int pageNumber = 20;//每页的数据数量；

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<ProjectStaticReponse> getParser() {
		return parser;
	}
	
	public void request(String usercode ,String year,String k,String uuid,int page){
		ProjectStaticRequest request = new ProjectStaticRequest();
		request.UserCode = usercode;
		request.year = year;
		request.DictCode = k;
		request.Project_Id = uuid;
		request.CurrentPage = page;
		request.PageSize = pageNumber;
		request.Md5Key = getMd5Key(request.getParams());
		// The page index is kept so the pager can report which page the current result belongs to.
		this.currentPage = page;
		this.callService(request);
	}
	
	/**
	 * Returns null only when getResult yields nothing. An empty Result still produces a pager with
	 * page, size and total set, for example page 2, size 20 and a total of 0 when TotalNum is
	 * missing.
	 */
	public Pager<Progress> getProgressPager(){
		Pager<Progress> pagerProgress = new Pager<Progress>();
		ProjectStaticReponse response = this.getResult();
		if(response != null){
			pagerProgress.setCurrentPage(this.currentPage);
			pagerProgress.setTotalItems(response.TotalNum == null ? 0 : response.TotalNum.intValue());
			pagerProgress.setPageNumber(this.pageNumber);
			List<ProjectStaticVO> tem = response.Result;
			if(tem != null && tem.size() > 0){
				// Rows are appended to the list the pager already returns from getDatas, and that
				// list is then set back on it.
				List<Progress> pList = pagerProgress.getDatas();
				for(ProjectStaticVO vo : tem){
					Progress progress = new Progress();
					progress.setProject_Id(vo.Project_Id);
					progress.setProject_Name(vo.Project_Name == null ? "" : vo.Project_Name);
					// A missing progress value defaults to "0", and a missing name or description
					// to an empty string, so these fields never hold null.
					progress.setConstructionProgress(vo.ConstructionProgress == null ? "0" : vo.ConstructionProgress);
					progress.setConstructionDesc(vo.ConstructionDesc == null ? "" : vo.ConstructionDesc);
					progress.setInvestmentProgress(vo.InvestmentProgress == null ? "0" : vo.InvestmentProgress);
					progress.setInvestmentDesc(vo.InvestmentDesc == null ? "" : vo.InvestmentDesc);
					pList.add(progress);
				}
				pagerProgress.setDatas(pList);
			}
			return pagerProgress;
		}
		return null;
	}
}
