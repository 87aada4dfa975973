/*
 * Requests the material types for a user and project through MaterialsTypeList and returns the
 * reply's list. reqList() must be called before getList(), which only reads getResult().
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.MaterialStorage;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

import java.util.ArrayList;
import java.util.List;

public class WSOMaterialsTypeList extends WSOBase<ResultMaterialsTypeList> {
	private WSMethod method = new WSMethod("http://www.service.example", "MaterialsTypeList");
	private SimpleWebService.IParser<ResultMaterialsTypeList> parser = new SimpleWebService.IParser<ResultMaterialsTypeList>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(ResultMaterialsTypeList result) {

			return WSOResponseParser.parse(result);
		}

	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<ResultMaterialsTypeList> getParser() {

		return parser;
	}

	public void reqList(String userCode,String projectID) {

		RequestMaterialsTypeList req = new RequestMaterialsTypeList();
		req.UserCode = userCode;
		req.ProjectID = projectID;
		
		req.Md5Key = getMd5Key(req.getParams());
		callService(req);
	}

	public List<MaterialStorage> getList() {
		// Callers get this empty list only when there is no response at all.
		List<MaterialStorage> list = new ArrayList<MaterialStorage>();

		ResultMaterialsTypeList result = getResult();
		if (result != null) {
			// Once a response exists, its Result list is returned as is, so a null Result in the
			// reply reaches the caller as null.
			list = result.Result;
		}

		return list;

	}

}
