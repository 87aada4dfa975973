/*
 * Sends a reply message through the AnswerEmail web method. request maps the caller's arguments
 * onto AnswerRequest fields, signs them with getMd5Key and sends them through WSOBase. The outcome
 * is then read with the inherited getResult and getStatus.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

public class WSOAnswerEmail extends WSOBase<AnswerReponse> {
	private WSMethod method = new WSMethod(NAMESPACE, "AnswerEmail");

	@Override
	protected WSMethod getMethod() {
		return this.method;
	}

	private SimpleWebService.IParser<AnswerReponse> parser = new SimpleWebService.IParser<AnswerReponse>() {
		@Override
		public WSResult.WSResultItem.ItemStatus parse(AnswerReponse reponse) {
			return WSOResponseParser.parse(reponse);
		}
	};

	@Override
	protected SimpleWebService.IParser<AnswerReponse> getParser() {
		return this.parser;
	}

	public void request(String userId, String userCode, String reply,
			String subject, String state) {
		AnswerRequest req = new AnswerRequest();
		req.Content = reply;
		// userCode goes to GetUserCode and userId goes to SendUserCode, so the argument order does
		// not match the field roles.
		req.GetUserCode = userCode;
		req.SendUserCode = userId;
		req.Title = subject;
		req.State = state;
		req.Md5Key = getMd5Key(req.getParams());
		super.callService(req);
	}

}
