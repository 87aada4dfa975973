/*
 * Retrieves the editable material list from GetEditDeviceList. It shares MaterialListRequest,
 * ProjectListNewReponse and the parsing with WSOGetMaterialList. It differs in the service method
 * name and in its first argument, which is a work-record id.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.pms.sendorder.bean.MaterialBean;
import com.soldatix.pms.webservice.SimpleWebService.IParser;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult.WSResultItem.ItemStatus;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

import java.util.List;

/**
 * @description 物料
 */
public class WSOGetMaterialList2 extends WSOBase<ProjectListNewReponse> {
	private WSMethod method = new WSMethod("http://www.soldatix.com",
			"GetEditDeviceList");
	private IParser<ProjectListNewReponse> parser = new IParser<ProjectListNewReponse>() {
		@Override
		public ItemStatus parse(ProjectListNewReponse t) {
			return WSOResponseParser.parse(t);
		}
	};
	private String userId;
	private int currentPage = 1;
	private int pageNumber = 20;

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected IParser<ProjectListNewReponse> getParser() {
		return parser;
	}

	public void request(String wrmid, String storageid, String devicename) {
		MaterialListRequest request = new MaterialListRequest();
		// The work-record id is sent in the Project_Id field of MaterialListRequest, the same
		// field that WSOGetMaterialList fills with a project id.
		request.Project_Id = wrmid;
		request.StorageId = storageid;
		request.DeviceName = devicename;
		setUserId(userId);
		callService(request);
	}

	/**
	 * Returns null when no response is held; otherwise it returns the MaterialBean list from
	 * Result.
	 */
	public List<MaterialBean> getList() {
		ProjectListNewReponse reponse = getResult();
		if (reponse != null) {
			return reponse.Result;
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
