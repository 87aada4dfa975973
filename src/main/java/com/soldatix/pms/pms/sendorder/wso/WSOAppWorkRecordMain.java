/*
 * Sends an approval decision on a work record to PM_AppWorkRecordMain. req fills a
 * RequestWSOAppOrderReceipt, signs it with an Md5Key over its parameters and calls the service.
 * The reply carries a WSOAppOrderReceiptVO and is checked by WSOResponseParser.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.webservice.SimpleWebService.IParser;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult.WSResultItem.ItemStatus;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

public class WSOAppWorkRecordMain extends WSOBase<ResponseWSOAppOrderReceipt> {
	private WSMethod method = new WSMethod("http://www.soldatix.com",
			"PM_AppWorkRecordMain");
	private IParser<ResponseWSOAppOrderReceipt> parser = new IParser<ResponseWSOAppOrderReceipt>() {

		@Override
		public ItemStatus parse(ResponseWSOAppOrderReceipt t) {
			return WSOResponseParser.parse(t);
		}
	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected IParser<ResponseWSOAppOrderReceipt> getParser() {
		return parser;
	}

	public void req(String userCode, String id,String type,String ApprovalOpinion,String istrue,String users,String reason) {
		RequestWSOAppOrderReceipt request = new RequestWSOAppOrderReceipt();
        request.UserCode = userCode;
		request.ID = id;
		request.Type = type;
		request.ApprovalOpinion = ApprovalOpinion;
		// Several arguments are stored under different names: istrue becomes isPaTa, users becomes
		// aqycode and reason becomes AQRemarks.
		request.isPaTa = istrue;
		request.aqycode = users;
		request.AQRemarks = reason;
		request.Md5Key = getMd5Key(request.getParams());
		callService(request);
	}
}
