/*
 * Holds one row of the public inventory listing as an IEntity bean. It is the element type of
 * GetPublicInventoryListResponse and so the row type in the pager built by
 * WSOGetPublicInventoryList. Every field, including counts, times and the row number, is a String
 * passed through unchanged by its accessor pair, so any parsing or arithmetic is left to the
 * caller.
 */
package com.soldatix.pms.pms.publicinvetory.bean;

import com.soldatix.pms.entity.IEntity;

public class InventoryBean2 implements IEntity {

	private String ID;
	private String ProjectID;
	private String StorageId;
	private String DeviceCode;
	private String Remarks;
	/**
	 * Held as raw text; no date format is parsed or enforced here, and the same holds for
	 * CreateTime.
	 */
	private String LastInventoryTime;
	private String StorageName;
	/**
	 * DevicetName and DeviceName are two independent fields with their own accessors, so setting
	 * one leaves the other as it was.
	 */
	private String DevicetName;
	private String DevicetModel;
	private String DeviceUnit;
	private String Project_Name;
	private String Project_Code;
	/**
	 * InTotalNum, OutTotalNum and CurrentTotalNum are strings, so nothing here ties
	 * CurrentTotalNum to InTotalNum minus OutTotalNum. A caller that computes with them must parse
	 * each value and handle null or non-numeric text, e.g. "12" and "5" only become 7 after the
	 * caller converts them.
	 */
	private String InTotalNum;
	private String OutTotalNum;
	private String CurrentTotalNum;
	private String WasteMaterials;
	private String DeviceName;
	private String DeptCode;
	private String CreateTime;
	/**
	 * Stored as text like every other column, so ordering rows by it needs a numeric parse first.
	 */
	private String ROWNUM;

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public String getProjectID() {
		return ProjectID;
	}

	public void setProjectID(String projectID) {
		ProjectID = projectID;
	}

	public String getStorageId() {
		return StorageId;
	}

	public void setStorageId(String storageId) {
		StorageId = storageId;
	}

	public String getDeviceCode() {
		return DeviceCode;
	}

	public void setDeviceCode(String deviceCode) {
		DeviceCode = deviceCode;
	}

	public String getRemarks() {
		return Remarks;
	}

	public void setRemarks(String remarks) {
		Remarks = remarks;
	}

	public String getLastInventoryTime() {
		return LastInventoryTime;
	}

	public void setLastInventoryTime(String lastInventoryTime) {
		LastInventoryTime = lastInventoryTime;
	}

	public String getStorageName() {
		return StorageName;
	}

	public void setStorageName(String storageName) {
		StorageName = storageName;
	}

	public String getDevicetName() {
		return DevicetName;
	}

	public void setDevicetName(String devicetName) {
		DevicetName = devicetName;
	}

	public String getDevicetModel() {
		return DevicetModel;
	}

	public void setDevicetModel(String devicetModel) {
		DevicetModel = devicetModel;
	}

	public String getDeviceUnit() {
		return DeviceUnit;
	}

	public void setDeviceUnit(String deviceUnit) {
		DeviceUnit = deviceUnit;
	}

	public String getProject_Name() {
		return Project_Name;
	}

	public void setProject_Name(String project_Name) {
		Project_Name = project_Name;
	}

	public String getProject_Code() {
		return Project_Code;
	}

	public void setProject_Code(String project_Code) {
		Project_Code = project_Code;
	}

	public String getInTotalNum() {
		return InTotalNum;
	}

	public void setInTotalNum(String inTotalNum) {
		InTotalNum = inTotalNum;
	}

	public String getOutTotalNum() {
		return OutTotalNum;
	}

	public void setOutTotalNum(String outTotalNum) {
		OutTotalNum = outTotalNum;
	}

	public String getCurrentTotalNum() {
		return CurrentTotalNum;
	}

	public void setCurrentTotalNum(String currentTotalNum) {
		CurrentTotalNum = currentTotalNum;
	}

	public String getWasteMaterials() {
		return WasteMaterials;
	}

	public void setWasteMaterials(String wasteMaterials) {
		WasteMaterials = wasteMaterials;
	}

	public String getDeviceName() {
		return DeviceName;
	}

	public void setDeviceName(String deviceName) {
		DeviceName = deviceName;
	}

	public String getDeptCode() {
		return DeptCode;
	}

	public void setDeptCode(String deptCode) {
		DeptCode = deptCode;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	public String getROWNUM() {
		return ROWNUM;
	}

	/**
	 * The parameter rOWNUM keeps the bare name ROWNUM bound to the field.
	 */
	public void setROWNUM(String rOWNUM) {
		ROWNUM = rOWNUM;
	}

}
