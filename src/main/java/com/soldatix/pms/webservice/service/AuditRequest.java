/*
 * Audit submission carrying UserCode, SKID, S_ID, UUID, DictID, a description, coordinates, a
 * Base64 image string and take time; getParams concatenates all ten fields, image included, in
 * declaration order.
 */
package com.soldatix.pms.webservice.service;

class AuditRequest extends WSORequest {
	public String UserCode;
	public String SKID;
	public String S_ID;
	public String UUID;
	public String DictID;
	public String A_AuditDesc;
	public String Longitude;
	public String Latitude;
	public String Base64Image;
	public String TakeTime;

	@Override
	protected String getParams() {
		return UserCode + SKID + S_ID + UUID + DictID + A_AuditDesc + Longitude + Latitude + Base64Image + TakeTime;
	}
}
