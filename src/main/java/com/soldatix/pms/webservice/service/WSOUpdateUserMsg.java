/*
 * Sends the UpdateUserMsg call, which changes a user's name, phone, address and email, keyed by
 * the user code. Besides filling the request, request copies the four new values into fields that
 * callers can read back through the getters. The user code is sent but not kept on the instance.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

/**
 * 用户资料修改（姓名，手机，住址，邮箱）
 *
 */
public class WSOUpdateUserMsg extends WSOBase<UpdateUserMsgReponse>{
	private WSMethod method = new WSMethod("http://www.soldatix.com", "UpdateUserMsg");
	private SimpleWebService.IParser<UpdateUserMsgReponse> parser = new SimpleWebService.IParser<UpdateUserMsgReponse>() {
		@Override
		public WSResult.WSResultItem.ItemStatus parse(UpdateUserMsgReponse response) {
			return WSOResponseParser.parse(response);
		}
	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<UpdateUserMsgReponse> getParser() {
		return  parser;
	}

	/**
	 *
	 * @param UserCode 用户账号
	 * @param TName 姓名
	 * @param UserPhone 手机
	 * @param Address 住址
	 * @param Email 邮箱
	 */
	public void request(String UserCode, String TName,String UserPhone,String Address,String Email ) {
		UpdateUserMsgRequest req = new UpdateUserMsgRequest();
		req.UserCode = UserCode;
		req.TName = TName;
		req.UserPhone = UserPhone;
		req.Address = Address;
		req.Email=Email;
		// The key is taken from req.getParams() only after all five request fields are filled in.
		req.Md5Key = getMd5Key(req.getParams());
		// These copies are made before callService, so they hold the submitted values whether or
		// not the call succeeds. They do not reflect anything in the server's reply.
		settName(TName);
		setUserPhone(UserPhone);
		setAddress(Address);
		setEmail(Email);
		callService(req);
	}
	/**
	 * Holds the last name passed to request or settName; it is null until one of them runs.
	 */
	private String tName;
	private String userPhone;
	private String address;

	public String gettName() {
		return tName;
	}

	public void settName(String tName) {
		this.tName = tName;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * Holds the last email passed to request or setEmail, like the other three stored fields.
	 */
	private String email;
}
