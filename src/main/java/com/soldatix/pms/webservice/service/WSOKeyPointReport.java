/*
 * Sends a TJ_KeyPointReport call from a FlowModel: request() copies location, photo, time,
 * description and address into a ReportRequest, signs it and passes it to callService.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.FlowModel;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

public class WSOKeyPointReport extends WSOBase<ReportReponse> {
	private WSMethod method = new WSMethod("http://www.service.example", "TJ_KeyPointReport");
	private SimpleWebService.IParser<ReportReponse> parser = new SimpleWebService.IParser<ReportReponse>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(ReportReponse result) {
			return WSOResponseParser.parse(result);
		}

	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<ReportReponse> getParser() {
		return parser;
	}

	public void request(FlowModel model) {

		ReportRequest request = new ReportRequest();
		request.UserCode = model.getUserCode();
		request.SKID = model.getSKID();
		// Unlike the audit and spot-check calls, the model's description goes out as ReportDesc,
		// and no image id or result code is sent.
		request.ReportDesc = model.getDesc();
		request.Longitude = model.getLongitude();
		request.Latitude = model.getLatitude();
		request.Base64Image = model.getBase64Image();
		request.TakeTime = model.getTakeTime();
		request.UUID = model.getUUID();
		// Of the three key-point calls, only this one copies the address.
		request.address = model.getAddress();
		
		request.Md5Key = getMd5Key(request.getParams());
		
		callService(request); 
	}
}
