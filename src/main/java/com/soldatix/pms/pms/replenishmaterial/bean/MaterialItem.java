/*
 * Data holder for one material in catalogue and requisition lists, with its id, code, name, model,
 * unit, remaining total and supplier, all kept as strings. The public isSelect flag drives the
 * check image in the selection adapters, and num holds the quantity chosen for a requisition.
 */
package com.soldatix.pms.pms.replenishmaterial.bean;

import com.soldatix.pms.entity.IEntity;

/* 材料申领 基本实体类 (物品列表等)   */
public class MaterialItem implements IEntity {
	//产品id
	private String DeviceID;
	//产品编号
	private String DeviceCode;
	//名称
	private String DevicetName;
	//型号
	private String DevicetModel;
	//单位
	private String DeviceUnit;
	//剩余总数
	private String CurrentTotalNum;
	/*isSelect判断是否被选中的标志符*/
	public boolean isSelect;

	//供应商
	private String supplier_name;

	//选择数量
	private String num ="0";

	public String getDeviceID() {
		return DeviceID;
	}

	public void setDeviceID(String deviceID) {
		DeviceID = deviceID;
	}

	/**
	 * The value starts as "0" until setNum is called, so a newly listed item shows a chosen
	 * quantity of 0. It stays a string and is never checked as a number.
	 */
	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public String getDeviceCode() {
		return DeviceCode;
	}

	public void setDeviceCode(String deviceCode) {
		DeviceCode = deviceCode;
	}

	public String getSupplier_name() {
		return supplier_name;
	}

	public void setSupplier_name(String supplier_name) {
		this.supplier_name = supplier_name;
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

	public String getCurrentTotalNum() {
		return CurrentTotalNum;
	}

	public void setCurrentTotalNum(String currentTotalNum) {
		CurrentTotalNum = currentTotalNum;
	}
}
