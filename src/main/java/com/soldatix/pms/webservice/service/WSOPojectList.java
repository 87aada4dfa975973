/*
 * Calls the remote PojectList operation for one user and turns its answer into Project entities.
 * request builds a PojectListRequest, attaches an Md5Key computed from getParams, remembers the
 * user code and passes the request to callService. getPojectList then reads getResult and copies
 * each returned item into a Project stamped with that remembered user code, so request has to run
 * before getPojectList for UserCode to be filled.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.Project;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

import java.util.ArrayList;
import java.util.List;

public class WSOPojectList extends WSOBase<PojectListReponse>{
	private WSMethod method = new WSMethod("http://www.pms-service.example", "PojectList");
	
	private String userId;
	
	/**
	 * The status of every response is delegated to WSOResponseParser, which maps the reply's Error
	 * block to SUCCESS, LOCALERROR or SERVERERROR.
	 */
	private SimpleWebService.IParser<PojectListReponse> parser = new SimpleWebService.IParser<PojectListReponse>() {
		
		@Override
		public WSResult.WSResultItem.ItemStatus parse(PojectListReponse t) {
			return WSOResponseParser.parse(t);
		}
	};
	
	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<PojectListReponse> getParser() {
		return parser;
	}
	
	public void request(String usercode, String type ,String stype,int project_Type){
		PojectListRequest request = new PojectListRequest();
		request.UserCode = usercode;
		request.Project_Type = type;
		request.SType = stype;
		request.Type = project_Type;
		// A single page of 100000 rows is asked for, so one call covers every project up to that
		// count without paging.
		request.CurrentPage = 1;
		request.PageSize = 100000;
		// The key is computed last, once all other request fields are in place.
		request.Md5Key = getMd5Key(request.getParams());
		this.setUserId(usercode);
		this.callService(request);
	}

	public List<Project> getPojectList(){
		PojectListReponse response = this.getResult();
		if(response != null){
			List<PojectListVO> tem = response.Result;
			if(tem != null && tem.size() > 0){
				List<Project> pList = new ArrayList<Project>();
				for(PojectListVO vo : tem){
					Project project = new Project();
					project.setProject_Id(vo.Project_Id);
					// A null name or type text becomes an empty string; id, phase and type are
					// copied as they are.
					project.setProject_Name(vo.Project_Name == null ? "" : vo.Project_Name);
					project.setProject_Phas(vo.Project_Phas);
					project.setProject_Type(vo.Project_Type);
					project.setProject_TypeText(vo.Project_TypeText == null ? "" : vo.Project_TypeText);
					project.setUserCode(this.getUserId());
					pList.add(project);
				}
				return pList;
			}
		}
		// Null is returned both when there is no response and when Result is null or empty, so
		// callers must check for null rather than for an empty list.
		return null;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
}
