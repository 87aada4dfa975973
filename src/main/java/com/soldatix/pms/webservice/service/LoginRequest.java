/*
 * Login request; getParams appends the int versioncode as decimal text after name and password,
 * giving 0 when it is unset.
 */
package com.soldatix.pms.webservice.service;

class LoginRequest extends WSORequest {
	public String LoginName;
	public String PassWord;
	/* 版本号 */
	public int versioncode;

	@Override
	protected String getParams() {
		return LoginName + PassWord + versioncode;
	}
}
