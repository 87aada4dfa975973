/*
 * Loads the details of one material by id through MaterialsBySiteMsg2. reqInfo() sends the signed
 * request, and getInfo() afterwards returns the first record from the reply.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.Material;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

import java.util.List;

public class WSOMaterialsBySiteMsg extends WSOBase<ResultMaterialsList> {
	private WSMethod method = new WSMethod("http://www.service.example", "MaterialsBySiteMsg2");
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

	public void reqInfo(String Dis_ID) {

		RequestMaterialsMsg req = new RequestMaterialsMsg();
		// The id passed in is the only request field.
		req.D_ID = Dis_ID;

		req.Md5Key = getMd5Key(req.getParams());
		callService(req);
	}

	public Material getInfo() {
		// Starts as an empty Material, so getInfo() never returns null and callers get a blank
		// object when nothing came back.
		Material material = new Material();

		ResultMaterialsList result = getResult();
		if (result != null) {
			List<Material> list = result.Result;
			if (list != null && list.size() > 0) {
				// The list's own element is returned, so changes to it also show in the response
				// object.
				material = list.get(0);
			}
		}

		return material;
	}

}
