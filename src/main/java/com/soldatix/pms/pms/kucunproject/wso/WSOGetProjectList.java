/*
 * Fetches the list of projects for out-storage through GetProjectOutStorageList, filtered by
 * project name. request fills a ProjectListRequest, derives its key from user code plus name,
 * stores the user code and calls callService. getPojectList then returns the list from getResult
 * with no paging applied.
 */
package com.soldatix.pms.pms.kucunproject.wso;

import com.soldatix.pms.pms.kucunproject.bean.ProjectItem;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

import java.util.List;

/**
 * 获取项目list 接口
 */
public class WSOGetProjectList extends WSOBase<ProjectListReponse> {
	/**
	 * User code of the last request, stored by request through setUserId.
	 */
	private String userId;

	private WSMethod method = new WSMethod("http://www.service.example",
			"GetProjectOutStorageList");

	private SimpleWebService.IParser<ProjectListReponse> parser = new SimpleWebService.IParser<ProjectListReponse>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(ProjectListReponse reponse) {
			return WSOResponseParser.parse(reponse);
		}
	};
	private int currentPage = 1;
	private int pageNumber = 20;

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<ProjectListReponse> getParser() {
		return parser;
	}

	public void request(String UserCode,String ProName) {

		ProjectListRequest request = new ProjectListRequest();
		request.UserCode = UserCode;
		request.ProName = ProName;
		request.Md5Key = getMd5Key(request.getParams());
		setUserId(UserCode);
		callService(request);

	}

	/**
	 * Returns null when there is no result; otherwise it returns the response's list as is, which
	 * can itself be null or empty.
	 */
	public List<ProjectItem> getPojectList() {
		ProjectListReponse projectListReponse = getResult();
		if (projectListReponse == null) {
			return null;
		}
		
		return projectListReponse.Result;

	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
