/*
 * Submits edits to a material record through MaterialsBySiteEdit2 by copying five fields from a
 * Material into a RequestMaterialsEdit, signing it and sending it.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.Material;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

public class WSOMaterialsBySiteEdit extends WSOBase<ResultMaterialsList> {
	private WSMethod method = new WSMethod("http://www.service.example", "MaterialsBySiteEdit2");
	
	private SimpleWebService.IParser<ResultMaterialsList> parser = new SimpleWebService.IParser<ResultMaterialsList>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(ResultMaterialsList result) {

			return WSOResponseParser.parse(result);
		}

	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<ResultMaterialsList> getParser() {

		return parser;
	}

	public void reqEdit(Material material) {
		RequestMaterialsEdit edt = new RequestMaterialsEdit();
		// Only these five fields are sent; any other Material field is left out of the request.
		edt.D_ID = material.D_ID;
		edt.DM_S_List = material.DM_S_List;
		edt.DM_nonS_List = material.DM_nonS_List;
		edt.D_DESC1 = material.D_DESC1;
		edt.ProjectID = material.ProjectID;
		
		// The key is computed before callService, on the request with all copied fields in place.
		edt.Md5Key = getMd5Key(edt.getParams());
		callService(edt);
	}

}
