/*
 * Submits a key-point approval (TJ_KeyPointApproval) by copying the fields of a FlowModel into an
 * AuditRequest, signing it and sending it through callService.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.FlowModel;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

public class WSOKeyPointAudit extends WSOBase<AuditReponse> {
	private WSMethod method = new WSMethod("http://www.service.example", "TJ_KeyPointApproval");
	private SimpleWebService.IParser<AuditReponse> parser = new SimpleWebService.IParser<AuditReponse>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(AuditReponse result) {
			return WSOResponseParser.parse(result);
		}

	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<AuditReponse> getParser() {
		return parser;
	}

	public void request(FlowModel model) {
		AuditRequest audit = new AuditRequest();
		audit.UserCode = model.getUserCode();
		audit.SKID = model.getSKID();
		// The model's image id travels as S_ID and its result as DictID, the same mapping the
		// spot-check wrapper uses.
		audit.S_ID = model.getImageId();
		audit.UUID = model.getUUID();
		audit.DictID = model.getResult();
		audit.A_AuditDesc = model.getDesc();
		audit.Longitude = model.getLongitude();
		audit.Latitude = model.getLatitude();
		audit.Base64Image = model.getBase64Image();
		audit.TakeTime = model.getTakeTime();
		
		// Signed after every field is copied, because a field changed later would not be covered
		// by the key.
		audit.Md5Key = getMd5Key(audit.getParams());
		
		callService(audit);
	}
}
