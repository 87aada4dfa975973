/*
 * Quick report request with user code, description, UUID, coordinates, a Base64 image string and
 * take time; getParams concatenates all seven in declaration order.
 */
package com.soldatix.pms.webservice.service;

class FastReportRequest extends WSORequest {
	public String UserCode;
	public String PDescription;
	public String UUID;
	public String Longitude;
	public String Latitude;
	public String Base64Image;
	public String TakeTime;

	@Override
	protected String getParams() {
		return UserCode + PDescription + UUID + Longitude + Latitude + Base64Image + TakeTime;
	}
}
