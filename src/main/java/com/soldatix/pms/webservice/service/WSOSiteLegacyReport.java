/*
 * Reports a site's legacy record to the remote service and reads back the SL_ID from the reply.
 * request copies the user code, site id, description, coordinates, Base64 image, capture time and
 * UUID from a FlowModel into a LegacyRequest. It then attaches an Md5Key and passes the request to
 * callService. getFlowID reads the reply through getResult, so it is meaningful only after
 * request.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.FlowModel;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

import java.util.List;

public class WSOSiteLegacyReport extends WSOBase<LegacyReponse> {
	private WSMethod method = new WSMethod("http://www.pms-service.example", "TJ_ReportSiteLegacyInfo");
	
	private SimpleWebService.IParser<LegacyReponse> parser = new SimpleWebService.IParser<LegacyReponse>() {
		 
		@Override
		public WSResult.WSResultItem.ItemStatus parse(LegacyReponse t) {
			return WSOResponseParser.parse(t);
		}
	};
	
	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<LegacyReponse> getParser() {
		return parser;
	}
	
	public void request(FlowModel model){
		LegacyRequest request = new LegacyRequest();
		request.UserCode = model.getUserCode();
		request.SiteID = model.getSKID();
		request.SL_Desc = model.getDesc();
		request.Longitude = model.getLongitude();
		request.Latitude = model.getLatitude();
		request.Base64Image = model.getBase64Image();
		request.TakeTime = model.getTakeTime();
		request.UUID = model.getUUID();
		request.Md5Key = getMd5Key(request.getParams());
		this.callService(request);
	}
	/**
	 * Returns the SL_ID of the first result item, or null when there is no response or Result is
	 * empty.
	 */
	public String getFlowID(){
		LegacyReponse response = this.getResult();
		if(response != null){
			List<LegacyVO> tem = response.Result;
			if(tem != null && tem.size() > 0){
				return tem.get(0).SL_ID;
			}
		}
		return null;
	}
}
