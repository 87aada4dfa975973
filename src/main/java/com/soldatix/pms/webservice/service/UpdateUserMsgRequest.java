/*
 * Request carrying a user's name and contact details. It is signed over all five fields in
 * declaration order.
 */
package com.soldatix.pms.webservice.service;

class UpdateUserMsgRequest extends WSORequest {
	public String UserCode;
	public String TName;
	public String UserPhone, Address, Email;

	@Override
	protected String getParams() {
		return this.UserCode + this.TName + this.UserPhone + this.Address
				+ this.Email;
	}
}
