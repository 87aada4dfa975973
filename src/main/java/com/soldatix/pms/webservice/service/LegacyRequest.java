/*
 * Submission with user, site, coordinates, a Base64 image string, description, take time and UUID;
 * getParams keeps declaration order, so UUID comes last, unlike AuditRequest and
 * FastReportRequest.
 */
package com.soldatix.pms.webservice.service;

class LegacyRequest extends WSORequest {

	public String UserCode;
	public String SiteID;
	public String Longitude;
	public String Latitude;
	public String Base64Image;
	public String SL_Desc;
	public String TakeTime;
	public String UUID;

	@Override
	protected String getParams() {
		return UserCode + SiteID + Longitude + Latitude + Base64Image
				+ SL_Desc + TakeTime + UUID;
	}
}
