/*
 * Describes one line of a material issue slip: the slip and its type, the issuing warehouse, the
 * material with its planned and actual quantities and scrap, and the project the material goes to.
 * Each private String field has a plain getter and setter. No field is computed from another.
 */
package com.soldatix.pms.entity;

public class ShiGongWuLiaoInfo implements IEntity {
	/**
	 * 单据编号C_Code
	 */
	private String OutId;
	/**
	 * 发货方(仓库)Id
	 */
	private String OutStoreCore;
	/**
	 * 单据类型名称OutTypeName
	 */
	private String OutTypeName;
	/**
	 * 发货方(仓库)Name
	 */
	private String StorageName;
	/**
	 * 资材code
	 */
	private String DeviceCode;
	/**
	 * 资材名称 DevicetName
	 */
	private String DevicetName;
	/**
	 * 应出资材数量
	 */
	private String DeviceNum;
	/**
	 * 实出 资材数量DeviceNumUse
	 */
	private String DeviceNumUse;
	/**
	 * 实出 废料数量
	 */
	private String WasteMaterialsUse;
	/**
	 * 工程code
	 */
	private String Project_Code;
	/**
	 * 工程名称
	 */
	private String Project_Name;

	public String getDeviceCode() {
		return DeviceCode;
	}

	public void setDeviceCode(String deviceCode) {
		DeviceCode = deviceCode;
	}

	public String getDevicetName() {
		return DevicetName;
	}

	public void setDevicetName(String devicetName) {
		DevicetName = devicetName;
	}

	/**
	 * Quantities are Strings, so callers must parse them before doing arithmetic. Compared as
	 * text, "9" sorts after "10", so a planned 10 against an actual 9 would look reversed.
	 */
	public String getDeviceNum() {
		return DeviceNum;
	}

	public void setDeviceNum(String deviceNum) {
		DeviceNum = deviceNum;
	}

	public String getDeviceNumUse() {
		return DeviceNumUse;
	}

	public void setDeviceNumUse(String deviceNumUse) {
		DeviceNumUse = deviceNumUse;
	}

	/**
	 * The scrap amount is its own field and is not part of DeviceNumUse. No code here adds the two
	 * together or checks them against DeviceNum.
	 */
	public String getWasteMaterialsUse() {
		return WasteMaterialsUse;
	}

	public void setWasteMaterialsUse(String wasteMaterialsUse) {
		WasteMaterialsUse = wasteMaterialsUse;
	}

	public String getOutId() {
		return OutId;
	}

	public void setOutId(String outId) {
		OutId = outId;
	}

	public String getOutStoreCore() {
		return OutStoreCore;
	}

	public void setOutStoreCore(String outStoreCore) {
		OutStoreCore = outStoreCore;
	}

	public String getOutTypeName() {
		return OutTypeName;
	}

	public void setOutTypeName(String outTypeName) {
		OutTypeName = outTypeName;
	}

	public String getStorageName() {
		return StorageName;
	}

	public void setStorageName(String storageName) {
		StorageName = storageName;
	}

	public String getProject_Code() {
		return Project_Code;
	}

	public void setProject_Code(String project_Code) {
		Project_Code = project_Code;
	}

	public String getProject_Name() {
		return Project_Name;
	}

	public void setProject_Name(String project_Name) {
		Project_Name = project_Name;
	}

}
