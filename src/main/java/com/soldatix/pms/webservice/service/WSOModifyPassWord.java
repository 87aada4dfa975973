/*
 * Changes a user's password through UpdateUserPWD and keeps the requested new password on the
 * instance. requestService() sends the old and new passwords signed together and stores the new
 * one, which getNewPwd() returns afterwards.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

public class WSOModifyPassWord extends WSOBase<ModifyPassWordReponse> {
	/**
	 * Holds the last new password passed to requestService(); it is null until that method is
	 * called.
	 */
	private String newPwd;
	
	private WSMethod method = new WSMethod("http://www.service.example", "UpdateUserPWD");
	private SimpleWebService.IParser<ModifyPassWordReponse> parser = new SimpleWebService.IParser<ModifyPassWordReponse>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(ModifyPassWordReponse result) {

			return WSOResponseParser.parse(result);
		}

	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<ModifyPassWordReponse> getParser() {

		return parser;
	}

	public void requestService(String userCode, String oldPwd, String newPwd) {

		ModifyPassWordRequest changeRequest = new ModifyPassWordRequest();
		changeRequest.UserCode = userCode;
		changeRequest.UserPWD = oldPwd;
		changeRequest.NewPWD = newPwd;

		changeRequest.Md5Key = getMd5Key(changeRequest.getParams());
		
		// Stored before the call is made, so getNewPwd() returns it whether or not the server
		// accepts the change.
		setNewPwd(newPwd);
		callService(changeRequest);
	}

	public String getNewPwd() {
		return newPwd;
	}

	public void setNewPwd(String newPwd) {
		this.newPwd = newPwd;
	}

}
