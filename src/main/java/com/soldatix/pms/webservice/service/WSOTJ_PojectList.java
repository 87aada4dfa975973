/*
 * Requests the TJ_PojectList project list for a user and maps each returned PojectListVO into a
 * Project entity. request fills the query, keeps the user code in userId and calls the service.
 * getPojectList then reads the parsed response and stamps that stored user code on every Project
 * it builds. Because the user code lives in a field, the Projects always carry the code from the
 * most recent request on this instance.
 */
package com.soldatix.pms.webservice.service;

import android.util.Log;

import com.soldatix.pms.entity.Project;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目列表查询
 *
 */
public class WSOTJ_PojectList extends WSOBase<PojectListReponse> {
	
	private WSMethod method = new WSMethod("http://www.soldatix.com","TJ_PojectList");
	private SimpleWebService.IParser<PojectListReponse> parser = new SimpleWebService.IParser<PojectListReponse>(){

		@Override
		public WSResult.WSResultItem.ItemStatus parse(PojectListReponse response) {
			return WSOResponseParser.parse(response);
		}};
	@Override
	protected WSMethod getMethod() {
		
		return method;
	}

	@Override
	protected SimpleWebService.IParser<PojectListReponse> getParser() {
		return parser;
	}

	/**
	 * 
	 * @param UserCode 用户账号 
	 * @param Project_Type 项目类型
	 * @param Task_Id 任务类型
	 * @param JSGCLX 单位类型
	 */
	public void request(String UserCode,String Project_Type,String JSGCLX,int Task_Id) {
		PojectListRequest req = new PojectListRequest();
		req.UserCode = UserCode;
		req.Project_Type = Project_Type;
		// The JSGCLX argument goes into SType and Task_Id into Type, even though the parameter
		// order lists JSGCLX before Task_Id.
		req.SType = JSGCLX;
		req.Type = Task_Id;
		// Only page 1 is asked for, with a page size of 100000, so the list is fetched in a single
		// response rather than paged.
		req.CurrentPage = 1;
		req.PageSize = 100000;
		req.Md5Key = getMd5Key(req.getParams());
		Log.i("adfsasdf1as",req.toString());
		// Kept so that getPojectList can set it as each Project's UserCode when mapping the
		// response items.
		setUserId(UserCode);
		callService(req);
		
	}
	
	/**
	 * 获取工程列表
	 * @return
	 */
	public List<Project> getPojectList(){
		PojectListReponse result = getResult();
		
		// Returns null, not an empty list, both when there is no result and when its list is null
		// or empty, so callers must check for null.
		if (result!=null) {
			List<PojectListVO> lightProjects = result.Result;
			if (lightProjects!=null&&lightProjects.size()>0) {
				List<Project> projects = new ArrayList<Project>();
				for (PojectListVO pojectListVO : lightProjects) {
					Project project=new Project();
					project.setProject_Id(pojectListVO.Project_Id);
					// A null name or type text becomes an empty string; the ID, phase and type are
					// copied as they are.
					project.setProject_Name(pojectListVO.Project_Name==null?"":pojectListVO.Project_Name);
					project.setProject_Phas(pojectListVO.Project_Phas);
					project.setProject_Type(pojectListVO.Project_Type);
					project.setProject_TypeText(pojectListVO.Project_TypeText==null?"":pojectListVO.Project_TypeText);
					project.setUserCode(getUserId());
					projects.add(project);
					
				}
				return projects;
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
private	String userId;
}
