/*
 * Sends one GiveBackSP call built from six string values supplied by the caller. The reply status
 * is mapped through WSOResponseParser like the other service wrappers, and this class offers no
 * accessor over the response.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

public class WSOGiveBackSP extends WSOBase<GiveBackSPReponse> {
	
	private WSMethod method = new WSMethod("http://www.service.example", "GiveBackSP");
	private SimpleWebService.IParser<GiveBackSPReponse> parser = new SimpleWebService.IParser<GiveBackSPReponse>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(GiveBackSPReponse result) {
			return WSOResponseParser.parse(result);
		}

	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<GiveBackSPReponse> getParser() {
		return parser;
	}

	public void request(String userId, String projectId, String reason, String bProjectId, String flowId, String ispass) {
		GiveBackSPRequest request = new GiveBackSPRequest();
		request.userId = userId;
		request.projectId = projectId;
		request.reason = reason;
		request.BprojectId = bProjectId;
		request.flowId = flowId;
		request.ispass = ispass;
		
		// The key is derived from the parameters of the fully filled request, so every field must
		// be set before this line.
		request.Md5Key = getMd5Key(request.getParams());
		
		callService(request);
	}

}
