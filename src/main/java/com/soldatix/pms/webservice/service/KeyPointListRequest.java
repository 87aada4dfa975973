/*
 * Paged key-point request by user, site and SType; KeyState defaults to "NotAudit", and getParams
 * includes that value unless it is reassigned.
 */
package com.soldatix.pms.webservice.service;

class KeyPointListRequest extends WSOPageRequest {

	public String UserCode;
	public String Site_Id;
	public String SType;
	public String KeyState = "NotAudit";

	@Override
	protected String getParams() {
		return UserCode + Site_Id + SType + KeyState + CurrentPage + PageSize;
	}
}
