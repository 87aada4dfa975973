/*
 * Sends a feedback message through MobileSendMsg. requestFeedback fills a FeedbackRequest with the
 * text and the user code, signs it with getMd5Key over its params and calls the service. The reply
 * is mapped to an item status by WSOResponseParser.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

public class WSOFeedback extends WSOBase<FeedbackReponse> {

	private WSMethod method = new WSMethod("http://www.soldatix.com", "MobileSendMsg");
	
	private SimpleWebService.IParser<FeedbackReponse> parser = new SimpleWebService.IParser<FeedbackReponse>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(FeedbackReponse responseObj) {
			return WSOResponseParser.parse(responseObj);
		}
	};
	
	@Override
	protected WSMethod getMethod() {
		return this.method;
	}

	@Override
	protected SimpleWebService.IParser<FeedbackReponse> getParser() {
		return this.parser;
	}

	/**
	 * The message comes first, then the user code. Neither is checked for null or empty before
	 * signing.
	 */
	public void requestFeedback(String sendMsg, String userCode){
		FeedbackRequest request = new FeedbackRequest();
		request.SendMsg = sendMsg;
		request.UserCode = userCode;
		request.Md5Key = getMd5Key(request.getParams());
		callService(request);
	}
	
}
