/*
 * Describes one quick report: who sent it (UserCode), where it was taken (longitude and latitude
 * as strings), when it was taken, and a description. Its pictures come either inline as
 * Base64Image or as an ImageArray string, with a count in ImageNum.
 */
package com.soldatix.pms.entity;

public class FastReportModel implements IEntity {
	
	/**
	 * This class and FlowModel use the same serial version value. Serial ids are checked per
	 * class, so the two do not clash.
	 */
	private static final long serialVersionUID = 1118984944411547904L;
	
	private String Id;
	private String UserCode;
	private String Longitude;
	private String Latitude;
	private String Base64Image;
	private String TakeTime;
	private String PDescription;
	private String ImageArray;
	/**
	 * ImageNum is set on its own and is not computed from ImageArray, so the two can disagree if
	 * only one is updated.
	 */
	private int ImageNum;
	private String UUID;

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public String getUserCode() {
		return UserCode;
	}

	public void setUserCode(String userCode) {
		UserCode = userCode;
	}

	public String getLongitude() {
		return Longitude;
	}

	public void setLongitude(String longitude) {
		Longitude = longitude;
	}

	public String getLatitude() {
		return Latitude;
	}

	public void setLatitude(String latitude) {
		Latitude = latitude;
	}

	public String getBase64Image() {
		return Base64Image;
	}

	public void setBase64Image(String base64Image) {
		Base64Image = base64Image;
	}

	public String getTakeTime() {
		return TakeTime;
	}

	public void setTakeTime(String takeTime) {
		TakeTime = takeTime;
	}

	public String getPDescription() {
		return PDescription;
	}

	public void setPDescription(String pDescription) {
		PDescription = pDescription;
	}

	public String getImageArray() {
		return ImageArray;
	}

	public void setImageArray(String imageArray) {
		ImageArray = imageArray;
	}

	public int getImageNum() {
		return ImageNum;
	}

	public void setImageNum(int imageNum) {
		ImageNum = imageNum;
	}

	public String getUUID() {
		return UUID;
	}

	public void setUUID(String uUID) {
		UUID = uUID;
	}

}
