/*
 * Sends a TJ_KeyPointSpotCheck call built from a FlowModel and then exposes the id the server
 * returns for it. request() must run first, because getFlowID() only reads whatever getResult()
 * holds afterwards.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.FlowModel;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

import java.util.List;

public class WSOKeyPointSpot extends WSOBase<SpotReponse> {
	private WSMethod method = new WSMethod("http://www.service.example", "TJ_KeyPointSpotCheck");
	private SimpleWebService.IParser<SpotReponse> parser = new SimpleWebService.IParser<SpotReponse>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(SpotReponse result) {
			return WSOResponseParser.parse(result);
		}

	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<SpotReponse> getParser() {
		return parser;
	}

	public void request(FlowModel model) {

		SpotRequest request = new SpotRequest();
		request.UserCode = model.getUserCode();
		request.SKID = model.getSKID();
		request.S_ID = model.getImageId();
		request.DictID = model.getResult();
		request.SC_Desc = model.getDesc();
		request.Longitude = model.getLongitude();
		request.Latitude = model.getLatitude();
		request.Base64Image = model.getBase64Image();
		request.TakeTime = model.getTakeTime();
		request.UUID = model.getUUID();
		
		request.Md5Key = getMd5Key(request.getParams());
		
		callService(request);
	}

	/**
	 * 获取流程ID
	 */
	public String getFlowID() {
		SpotReponse result = getResult();
		if(result != null) {
			List<SpotVO> list = result.Result;
			if(list != null && list.size() > 0) {
				// Only the first returned entry is used; its SC_ID is taken as the flow id.
				SpotVO vo = list.get(0);
				return vo.SC_ID;
			}		
		}
		
		// Null means there was no response, or the response list was null or empty, so callers
		// must check before using the id.
		return null;
	}
}
