/*
 * Adds a document record. reqAdd fills a RequestDocumentAdd with the PID and SID arguments,
 * document type, uid, name and description, attaches an Md5Key computed from getParams, and passes
 * the request to callService. The class exposes no accessor for the reply, so the status from
 * WSOResponseParser is the only outcome.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

public class WSOTJ_PDocumentAdd extends WSOBase<ResultDocumentAdd> {
	
	private WSMethod method = new WSMethod("http://www.pms-service.example", "TJ_PDocumentAdd");
	
	SimpleWebService.IParser<ResultDocumentAdd> parser = new SimpleWebService.IParser<ResultDocumentAdd>() {
		@Override
		public WSResult.WSResultItem.ItemStatus parse(ResultDocumentAdd t) {
			return WSOResponseParser.parse(t);
		}
	};
	
	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<ResultDocumentAdd> getParser() {
		return parser;
	}
	
	public void reqAdd(String PID, String SID, String Type, String uid, String name,String Desc){
		RequestDocumentAdd req = new RequestDocumentAdd();
		req.D_Desc = Desc;
		req.D_Name = name;
		req.D_Type = Type;
		req.D_UID1 = uid;
		req.P_ID = PID;
		req.S_ID = SID;
		
		// The key is computed only after every document field has been assigned.
		req.Md5Key = this.getMd5Key(req.getParams());
		
		this.callService(req);
	}
}
