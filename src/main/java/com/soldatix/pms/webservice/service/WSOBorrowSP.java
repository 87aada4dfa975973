/*
 * Submits a BorrowSP request through WSOBase. request copies userId, projectId, the reason,
 * BprojectId, flowId and ispass onto BorrowSPRequest, signs them with getMd5Key, and sends them as
 * JSON. The reply is classified by WSOResponseParser.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

public class WSOBorrowSP extends WSOBase<BorrowSPReponse> {
	private WSMethod method = new WSMethod(NAMESPACE, "BorrowSP");

	@Override
	protected WSMethod getMethod() {
		return this.method;
	}

	private SimpleWebService.IParser<BorrowSPReponse> parser = new SimpleWebService.IParser<BorrowSPReponse>() {
		@Override
		public WSResult.WSResultItem.ItemStatus parse(BorrowSPReponse reponse) {
			return WSOResponseParser.parse(reponse);
		}
	};

	@Override
	protected SimpleWebService.IParser<BorrowSPReponse> getParser() {
		return this.parser;
	}

	public void request(String userId, String projectId, String sb,String bprojectId,String flowId ,String ispass) {

		BorrowSPRequest req = new BorrowSPRequest();
		req.userId = userId;
		req.projectId = projectId;
		// The sb argument becomes the request's reason field.
		req.reason = sb;
		req.BprojectId = bprojectId;
		req.flowId = flowId;
		req.ispass = ispass;
		// Signing comes after every field is set, so the key is taken over the final values.
		req.Md5Key = getMd5Key(req.getParams());
		super.callService(req);
	}
}
