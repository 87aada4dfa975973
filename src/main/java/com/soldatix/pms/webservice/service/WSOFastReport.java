/*
 * Uploads a quick report and reads back its flow id. request copies the FastReportModel fields
 * into a FastReportRequest, signs it and calls TJ_FastReportDataUUID. Those fields include the
 * description, UUID, location, base64 image and take time. getFlowID then reads the stored
 * FastReportReponse through getResult, so it gives a useful value only after request has run.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.FastReportModel;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

import java.util.List;

public class WSOFastReport extends WSOBase<FastReportReponse> {

	private WSMethod method = new WSMethod("http://www.soldatix.com", "TJ_FastReportDataUUID");
	
	private SimpleWebService.IParser<FastReportReponse> parser = new SimpleWebService.IParser<FastReportReponse>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(FastReportReponse responseObj) {
			return WSOResponseParser.parse(responseObj);
		}
	};
	
	@Override
	protected WSMethod getMethod() {
		return this.method;
	}

	@Override
	protected SimpleWebService.IParser<FastReportReponse> getParser() {
		return this.parser;
	}

	/**
	 * model must be non-null. The Md5Key is set only after all seven fields are copied, since it
	 * is taken from getParams().
	 */
	public void request(FastReportModel model){
		FastReportRequest requestObject = new FastReportRequest();
		requestObject.UserCode = model.getUserCode();
		requestObject.PDescription = model.getPDescription();
		requestObject.UUID = model.getUUID();
		requestObject.Longitude = model.getLongitude();
		requestObject.Latitude = model.getLatitude();
		requestObject.Base64Image = model.getBase64Image();
		requestObject.TakeTime = model.getTakeTime();
		requestObject.Md5Key = getMd5Key(requestObject.getParams());
		callService(requestObject);
	}
	
	/**
	 * Only the first item's FlowID is returned; with two items the second is ignored. Returns null
	 * when there is no reply, no Result list, or an empty one.
	 */
	public String getFlowID(){
		FastReportReponse result = getResult();
		if (result != null) {
			List<FastReportVO> items = result.Result;
			if (items != null && items.size() > 0) {
				return items.get(0).FlowID;
			}
		}
		
		return null;
	}
}
