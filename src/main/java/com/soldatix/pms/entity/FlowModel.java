/*
 * Describes one flow record with its photo: the user, position, time, image data or image JSON
 * with a count, SKID (the key-point id also used by KeyPoint), a description, a result, an image
 * id, a flow type and an address. The protected fields are reachable directly within this package
 * and by subclasses. Id, Desc, Result, ImageId, FlowType and Address are private and reachable
 * only through their accessors.
 */
package com.soldatix.pms.entity;

public class FlowModel implements IEntity {
	
	/**
	 * Same serial version value as FastReportModel, which is allowed because serial ids are
	 * checked per class.
	 */
	private static final long serialVersionUID = 1118984944411547904L;
	
	protected String Base64Image;
	public FlowModel(){
		super();
	}
	private String Id;
	protected String UserCode;
	protected String Longitude;
	protected String Latitude;

	protected String TakeTime;
	protected String ImageJson;
	protected int ImageNum;
	protected String UUID;
	protected String SKID;
	private String Desc;
	private String Result;
	private String ImageId;
	/**
	 * FlowType starts at 0 and Address at an empty string, so a fresh object returns "" rather
	 * than null for the address. The other String fields start as null.
	 */
	private int FlowType=0;
	private String Address = "";
	

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public String getUserCode() {
		return UserCode;
	}

	public void setUserCode(String userCode) {
		UserCode = userCode;
	}

	public String getUUID() {
		return UUID;
	}

	public void setUUID(String uUID) {
		UUID = uUID;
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

	public String getImageJson() {
		return ImageJson;
	}

	public void setImageJson(String imageJson) {
		ImageJson = imageJson;
	}

	public int getImageNum() {
		return ImageNum;
	}

	public void setImageNum(int imageNum) {
		ImageNum = imageNum;
	}

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public String getSKID() {
		return SKID;
	}

	public void setSKID(String sKID) {
		SKID = sKID;
	}

	public String getDesc() {
		return Desc;
	}

	public void setDesc(String desc) {
		Desc = desc;
	}

	public String getResult() {
		return Result;
	}

	public void setResult(String result) {
		Result = result;
	}

	public String getImageId() {
		return ImageId;
	}

	public void setImageId(String imageId) {
		ImageId = imageId;
	}

	public int getFlowType() {
		return FlowType;
	}

	public void setFlowType(int flowType) {
		FlowType = flowType;
	}
	
	

}
