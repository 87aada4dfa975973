/*
 * Describes one uploaded photo: who took it and when, where it was taken as longitude and
 * latitude, and which project, site and station it belongs to. It also holds several ids and three
 * extension strings. Each private String field is paired with a getter and setter that only assign
 * or return it. Every field is therefore null until set, and no value is checked.
 */
package com.soldatix.pms.entity;

public class UploadImage implements IEntity {

	private static final long serialVersionUID = 9185291687467745470L;

	private String Id;// id
	private String SKID;// 类型id
	private String ProjectName;// 工程名称
	private String Site_CodeTitle;// 工地名称
	private String SiteName;// 站点名称
	private String KeyPointName;// 工程类型
	private String TName;// 人员名称
	private String TakeTime;// 拍照时间
	/**
	 * Longitude and latitude are stored as text, so callers must parse them. For example,
	 * Double.parseDouble("120.5") gives 120.5, but parsing throws on a null or empty value.
	 */
	private String Lng;// 经度
	private String Lat;// 纬度
	private String Extension1;// 扩展字段1
	private String Extension2;// 扩展字段2
	private String Extension3;// 扩展字段3
	private String UserCode;// 人员代码（登录账号）
	/**
	 * The lowercase p gives the accessors the names getpId and setpId rather than getPId, which
	 * matters to any code that looks them up by name.
	 */
	private String pId;// pid
	/**
	 * Kept separate from Id and ImageId. The class does not relate these three ids to each other.
	 */
	private String UUID;// uid
	private String ImageId;// 图片Id

	public String getUUID() {
		return UUID;
	}

	public void setUUID(String uuid) {
		UUID = uuid;
	}

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		this.Id = id;
	}

	public String getUserCode() {
		return UserCode;
	}

	public void setUserCode(String userCode) {
		this.UserCode = userCode;
	}

	public String getSKID() {
		return SKID;
	}

	public void setSKID(String sKID) {
		SKID = sKID;
	}

	public String getTakeTime() {
		return TakeTime;
	}

	public void setTakeTime(String takeTime) {
		TakeTime = takeTime;
	}

	public String getProjectName() {
		return ProjectName;
	}

	public void setProjectName(String projectName) {
		ProjectName = projectName;
	}

	public String getSite_CodeTitle() {
		return Site_CodeTitle;
	}

	public void setSite_CodeTitle(String site_CodeTitle) {
		Site_CodeTitle = site_CodeTitle;
	}

	public String getSiteName() {
		return SiteName;
	}

	public void setSiteName(String siteName) {
		SiteName = siteName;
	}

	public String getKeyPointName() {
		return KeyPointName;
	}

	public void setKeyPointName(String keyPointName) {
		KeyPointName = keyPointName;
	}

	public String getTName() {
		return TName;
	}

	public void setTName(String tName) {
		TName = tName;
	}

	public String getLng() {
		return Lng;
	}

	public void setLng(String lng) {
		Lng = lng;
	}

	public String getLat() {
		return Lat;
	}

	public void setLat(String lat) {
		Lat = lat;
	}

	public String getExtension1() {
		return Extension1;
	}

	public void setExtension1(String extension1) {
		Extension1 = extension1;
	}

	public String getExtension2() {
		return Extension2;
	}

	public void setExtension2(String extension2) {
		Extension2 = extension2;
	}

	public String getExtension3() {
		return Extension3;
	}

	public void setExtension3(String extension3) {
		Extension3 = extension3;
	}

	public String getpId() {
		return pId;
	}

	public void setpId(String pId) {
		this.pId = pId;
	}

	public String getImageId() {
		return ImageId;
	}

	public void setImageId(String imageId) {
		ImageId = imageId;
	}

}
