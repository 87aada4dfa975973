/*
 * Requests one record's material list from the remote operation GetDeviceByWMIDList and returns
 * the parsed items. request fills a GetMaterialListRequest with the record id, sid, material name,
 * model and supplier, then passes it to callService inherited from WSOBase. The base class uses
 * getMethod and getParser for the call and for checking the reply, and getList then reads the
 * Result list through getResult.
 */
package com.soldatix.pms.pms.replenishmaterial.wso;

import com.soldatix.pms.pms.replenishmaterial.bean.MaterialItem;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

import java.util.List;

/**
 * 获取少项物料列表
 *
 */
public class WSOGetMaterialList extends WSOBase<MaterialListResponse> {
	private WSMethod method = new WSMethod("http://www.soldatix.com",
			"GetDeviceByWMIDList");
	private SimpleWebService.IParser<MaterialListResponse> parser = new SimpleWebService.IParser<MaterialListResponse>() {
		@Override
		public WSResult.WSResultItem.ItemStatus parse(MaterialListResponse result) {
			return WSOResponseParser.parse(result);
		}
	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<MaterialListResponse> getParser() {
		return parser;
	}

	public void request(String id, String sid, String materialName,
			String model, String vendor) {
		GetMaterialListRequest request = new GetMaterialListRequest();
		request.ID = id;
		request.sid = sid;
		request.SH_Name = materialName;
		request.SH_Model = model;
		request.SH_Supplier = vendor;
		this.callService(request);
	}

	public List<MaterialItem> getList() {
		MaterialListResponse result = this.getResult();
		if (result != null) {
			return result.Result;
		}
		// Null when getResult gives null, so callers must check before iterating.
		return null;
	}
}
