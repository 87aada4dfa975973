/*
 * Sends the MaterialsReceiptEdit2 call, which edits the material receipt record identified by
 * L_ID. The call carries two lists: material name and spec entries, and material site entries.
 * WSOResponseParser checks only the status of the reply, and this class adds no method to read the
 * reply's content.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.MaterialNameSpec;
import com.soldatix.pms.entity.MaterialSite;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

import java.util.List;

/**
 * 材料验收信息修改
 */
public class WSOUpdateMaterial extends WSOBase<UpdateMaterialResponse> {

	private WSMethod method=new WSMethod("http://www.soldatix.com","MaterialsReceiptEdit2");
	private SimpleWebService.IParser<UpdateMaterialResponse> parser=new SimpleWebService.IParser<UpdateMaterialResponse>() {
		@Override
		public WSResult.WSResultItem.ItemStatus parse(UpdateMaterialResponse response) {
			return WSOResponseParser.parse(response);
		}
	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<UpdateMaterialResponse> getParser() {
		return parser;
	}
	
	public void requestUpdateMaterial(String L_ID,List<MaterialNameSpec> LM_M_List,List<MaterialSite> L_SID_List){
		UpdateMaterialRequest req=new UpdateMaterialRequest();
		req.L_ID=L_ID;
		req.LM_M_List=LM_M_List;
		req.L_SID_List=L_SID_List;
		// The key is built from req.getParams(), so it must be computed after L_ID and both lists
		// are assigned; a field changed afterwards would not be covered.
		req.Md5Key = getMd5Key(req.getParams());
		System.out.println("req.getParams():"+req.getParams());
		callService(req);
	}
	
}
