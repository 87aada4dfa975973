/*
 * Fetches material type entries for a user code and project ID through the MaterialsTypeList
 * service. requestGetMaterialType builds a GetMaterialTypeRequest, signs its parameters and starts
 * the call. getMaterialType then returns the MaterialNameSpec list from the held reply. Callers
 * must check for null, which covers both a missing result and an empty list.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.MaterialNameSpec;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

import java.util.List;

/**
 * 获取物资类型的业务操作对应类
 */
public class WSOGetMaterialType extends WSOBase<GetMaterialTypeResponse> {
	//命名空间 方法名
	private WSMethod method = new WSMethod("http://www.service.example",
			"MaterialsTypeList");

	// 返回数据解析器
	private SimpleWebService.IParser<GetMaterialTypeResponse> parser = new SimpleWebService.IParser<GetMaterialTypeResponse>() {
		@Override
		public WSResult.WSResultItem.ItemStatus parse(GetMaterialTypeResponse response) {
			return WSOResponseParser.parse(response);
		}
	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<GetMaterialTypeResponse> getParser() {
		return parser;
	}

	/**
	 * 获取物资类型请求操作
	 * @param userCode
	 * @param ProjectID
	 */
	public void requestGetMaterialType(String userCode,String ProjectID) {

		GetMaterialTypeRequest req = new GetMaterialTypeRequest();
		// 设置参数
		req.UserCode = userCode;
		req.ProjectID = ProjectID;
		// The key is made once UserCode and ProjectID are both set, so both are part of the signed
		// parameters.
		req.Md5Key = getMd5Key(req.getParams());
		// 启动异步请求
		this.callService(req);
	}

	/**
	 * 获取物资类型列表
	 */
	public List<MaterialNameSpec> getMaterialType() {
		// Hands back the reply's own list, or null when there is no result or the list is null or
		// empty.
		GetMaterialTypeResponse res = this.getResult();
		if (res != null) {
			List<MaterialNameSpec> lst = res.Result;
			if (lst != null && lst.size() > 0) {
				return lst;
			}
		}
		return null;
	}
}
