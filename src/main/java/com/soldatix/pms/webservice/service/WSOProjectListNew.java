/*
 * Queries the remote project list for one user, either page by page or as a name search, and
 * converts the reply into Project entities. requestPage and request both attach an Md5Key and pass
 * their request to callService. Only requestPage records the page index and size; getPojectPager
 * later copies those into a Pager alongside the server's TotalNum. getPojectList returns the same
 * conversion as a plain list. Every built Project is stamped with the user code stored by the
 * latest request call.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.entity.Project;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

import java.util.ArrayList;
import java.util.List;

public class WSOProjectListNew extends WSOBase<ProjectListNewReponse>{
	private WSMethod method = new WSMethod("http://www.pms-service.example", "TJ_GetProjectList");
	
	private String userId;
	
	private SimpleWebService.IParser<ProjectListNewReponse> parser = new SimpleWebService.IParser<ProjectListNewReponse>() {
		@Override
		public WSResult.WSResultItem.ItemStatus parse(ProjectListNewReponse t) {
			return WSOResponseParser.parse(t);
		}
	};
	
	/**
	 * The defaults of page 1 and 20 rows apply until requestPage overwrites them.
	 */
	private int currentPage = 1;//当前页
	private int pageNumber = 20;//每页的数据数量；

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<ProjectListNewReponse> getParser() {
		return parser;
	}
	
	
	public void requestPage(String usercode, String type ,String pYear,String pProvince,String stype,int pageInd,int pageSize){
		ProjectListPageNewRequest request = new ProjectListPageNewRequest();
		request.UserCode = usercode;
		request.Project_Type = type;
		request.Project_Year = pYear;
		request.Project_Province = pProvince;
		request.SType = stype;
		request.CurrentPage = pageInd;
		request.PageSize = pageSize;
		request.Md5Key = getMd5Key(request.getParams());
		this.setUserId(usercode);
		// These are stored from the request so the pager reports exactly the page and size that
		// were asked for.
		this.pageNumber = request.PageSize;
		this.currentPage = request.CurrentPage;
		this.callService(request);
	}
	
	/**
	 * 搜索工程调用
	 * @param usercode
	 * @param type
	 * @param pYear
	 * @param pProvince
	 * @param stype
	 * @param pName
	 */
	public void request(String usercode, String type ,String pYear,String pProvince,String stype,String pName){
		// Unlike requestPage, the search sets no page fields and leaves currentPage and pageNumber
		// untouched. A pager built afterwards therefore still shows the values from the last
		// requestPage, or the defaults 1 and 20.
		ProjectListNewRequest request = new ProjectListNewRequest();
		request.UserCode = usercode;
		request.Project_Type = type;
		request.Project_Name = pName;
		request.Project_Year = pYear;
		request.Project_Province = pProvince;
		request.SType = stype;
		request.Md5Key = getMd5Key(request.getParams());
		this.setUserId(usercode);
		this.callService(request);
	}
	
	/**
	 * Returns null only when getResult gives nothing; otherwise the pager always carries page,
	 * size and total. For example, after requestPage with page 3 and size 20 and a TotalNum of 45,
	 * it reports page 3 of 45 items at 20 per page. Datas is set only when Result holds at least
	 * one item.
	 */
	public Pager<Project> getPojectPager(){
		Pager<Project> pagerProject = new Pager<Project>();
		ProjectListNewReponse response = this.getResult();
		if(response != null){
			pagerProject.setCurrentPage(this.currentPage);
			// A missing TotalNum counts as 0 items.
			pagerProject.setTotalItems(response.TotalNum == null ? 0 : response.TotalNum.intValue());
			pagerProject.setPageNumber(this.pageNumber);
			List<ProjectListNewVO> tem = response.Result;
			if(tem != null && tem.size() > 0){
				List<Project> pList = new ArrayList<Project>();
				for(ProjectListNewVO vo : tem){
					Project project = new Project();
					project.setProject_Id(vo.Project_Id);
					project.setProject_Name(vo.Project_Name == null ? "" : vo.Project_Name);
					project.setProject_Code(vo.Project_Code);
					project.setUserCode(this.getUserId());
					pList.add(project);
				}
				pagerProject.setDatas(pList);
			}
			return pagerProject;
		}
		return null;
	}
	
	/**
	 * Applies the same mapping as getPojectPager but without paging data, returning null when
	 * there is no response or there are no items.
	 */
	public List<Project> getPojectList(){
		ProjectListNewReponse response = this.getResult();
		if(response != null){
			List<ProjectListNewVO> tem = response.Result;
			if(tem != null && tem.size() > 0){
				List<Project> pList = new ArrayList<Project>();
				for(ProjectListNewVO vo : tem){
					Project project = new Project();
					project.setProject_Id(vo.Project_Id);
					project.setProject_Name(vo.Project_Name == null ? "" : vo.Project_Name);
					project.setProject_Code(vo.Project_Code);
					project.setUserCode(this.getUserId());
					pList.add(project);
				}
				return pList;
			}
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
