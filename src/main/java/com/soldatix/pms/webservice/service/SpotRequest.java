/*
 * Request that sends a spot record with ids, description, coordinates, an image and a time.
 * getParams joins all ten fields in declaration order to form the signed string.
 */
package com.soldatix.pms.webservice.service;

class SpotRequest extends WSORequest {

	public String UserCode;
	public String SKID;
	/**
	 * Defaults to empty, so an unset S_ID adds nothing to the signed string; an unset field of the
	 * other kinds adds the text null.
	 */
	public String S_ID = "";
	public String DictID;
	public String SC_Desc;
	public String Longitude;
	public String Latitude;
	public String Base64Image;
	public String UUID;
	public String TakeTime;

	@Override
	protected String getParams() {
		return this.UserCode + this.SKID + this.S_ID + this.DictID
				+ this.SC_Desc + this.Longitude + this.Latitude
				+ this.Base64Image + this.UUID + this.TakeTime;
	}
}
