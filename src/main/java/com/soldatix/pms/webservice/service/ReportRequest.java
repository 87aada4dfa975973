/*
 * Submits a report with a description, coordinates held as strings, an address, an inline Base64
 * image, photo UUIDs and a take time. getParams concatenates all nine fields in declaration order.
 */
package com.soldatix.pms.webservice.service;

class ReportRequest extends WSORequest
{
	public String UserCode ;//用户名
	public String SKID ;//上报流水id
	public String ReportDesc;//问题描述
	public String Longitude;
	public String Latitude;
	public String address;
	public String Base64Image;
	public String UUID;//上传的照片 UUID,以逗号分隔
	public String TakeTime;
	@Override
	protected String getParams() {
		return UserCode+SKID+ReportDesc+Longitude+Latitude+address+Base64Image+UUID+TakeTime;
	}

}
