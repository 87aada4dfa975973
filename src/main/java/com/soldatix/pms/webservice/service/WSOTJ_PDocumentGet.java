/*
 * Fetches one document by its id and exposes it as a HiddenDanger entity. reqDocument attaches an
 * Md5Key to a RequestDocumentDetail that carries only D_ID and passes it to callService.
 * getDocument then reads getResult, whose Result list already holds HiddenDanger objects, so no
 * field copying is needed.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.HiddenDanger;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

import java.util.List;

public class WSOTJ_PDocumentGet extends WSOBase<ResultDocumentDetail> {
	
	private WSMethod method = new WSMethod("http://www.pms-service.example", "TJ_PDocumentGet");
	
	SimpleWebService.IParser<ResultDocumentDetail> parser = new SimpleWebService.IParser<ResultDocumentDetail>() {
		@Override
		public WSResult.WSResultItem.ItemStatus parse(ResultDocumentDetail t) {
			return WSOResponseParser.parse(t);
		}
	};
	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<ResultDocumentDetail> getParser() {
		return parser;
	}
	
	public void reqDocument(String Did){
		RequestDocumentDetail req = new RequestDocumentDetail();
		req.D_ID = Did;
		req.Md5Key = this.getMd5Key(req.getParams());
		this.callService(req);
	}
	
	/**
	 * Never returns null: with no response or an empty Result it returns a fresh, empty
	 * HiddenDanger, and otherwise the first result item.
	 */
	public HiddenDanger getDocument(){
		HiddenDanger hiddenDanger = new HiddenDanger();
		ResultDocumentDetail response = this.getResult();
		if(response != null){
			List<HiddenDanger> tem = response.Result;
			if(tem != null && tem.size() > 0){
				hiddenDanger = tem.get(0);
			}
		}
		return hiddenDanger;
	}
}
