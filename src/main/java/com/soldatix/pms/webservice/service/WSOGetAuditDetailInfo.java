/*
 * Looks up audit details for one record. request builds an AuditInfoRequest from a user code and
 * an FRID, then signs and sends it. getAuditInfo takes the stored AuditInfoResponse from getResult
 * and returns its first AuditInfoVo, typed as AuditInfo.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.AuditInfo;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

import java.util.List;

public class WSOGetAuditDetailInfo extends WSOBase<AuditInfoResponse> {

	private WSMethod method = new WSMethod("http://www.soldatix.com", "GetAuditDetailInfo");
	
	private SimpleWebService.IParser<AuditInfoResponse> parser = new SimpleWebService.IParser<AuditInfoResponse>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(AuditInfoResponse responseObj) {
			return WSOResponseParser.parse(responseObj);
		}
	};
	
	@Override
	protected WSMethod getMethod() {
		return this.method;
	}

	@Override
	protected SimpleWebService.IParser<AuditInfoResponse> getParser() {
		return this.parser;
	}

	/**
	 * Md5Key is assigned after UserCode and FRID, because it is computed from the filled params.
	 */
	public void request(String userCode, String frid){
		AuditInfoRequest request = new AuditInfoRequest();
		request.UserCode = userCode;
		request.FRID = frid;
		request.Md5Key = getMd5Key(request.getParams());
		callService(request);
	}
	
	/**
	 * Returns null when there is no reply or when its Result list is null or empty. Any items
	 * after the first are ignored.
	 */
	public AuditInfo getAuditInfo(){
		AuditInfoResponse result = getResult();
		if (result != null) {
			List<AuditInfoVo> items = result.Result;
			if (items != null && items.size() > 0) {
				return items.get(0);
			}
		}
		return null;
	}
}
