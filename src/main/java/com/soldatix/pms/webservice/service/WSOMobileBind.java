/*
 * Sends the SetMobileBound call that ties a user code to a device's IMEI and IMSI. The only
 * outcome exposed is the status parsed by WSOResponseParser.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

public class WSOMobileBind extends WSOBase<MobileBindReponse> {
	private WSMethod method = new WSMethod("http://www.service.example", "SetMobileBound");
	private SimpleWebService.IParser<MobileBindReponse> parser = new SimpleWebService.IParser<MobileBindReponse>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(MobileBindReponse result) {

			return WSOResponseParser.parse(result);
		}

	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<MobileBindReponse> getParser() {

		return parser;
	}

	public void request(String userCode, String imei, String imsi, boolean isValid) {
		MobileBindRequest request = new MobileBindRequest();
		request.UserCode = userCode;
		request.IMEI = imei;
		request.IMSI = imsi;
		// The flag is inverted on the wire: isValid true sends IsValid 0, and false sends 1.
		request.IsValid = isValid ? 0 : 1;
		
		request.Md5Key = getMd5Key(request.getParams());
		
		callService(request);
	}
}
