/*
 * Holds one outbound record as an IEntity bean: string fields such as ProId and SId plus a list of
 * DeviceInfo rows, all with plain getters and setters. ResponseGetOutDetails uses it as its single
 * payload type.
 */
package com.soldatix.pms.pms.publicinvetory.bean;

import com.soldatix.pms.entity.IEntity;

import java.util.List;

public class GetOutDetail implements IEntity {

	private String ID;
	private String ProId;
	private String SId;
	private String pname;
	private String Storehouse;
	private String FaHuoRen;
	private String ShouHuoRenCall;
	private String ShouHuoRen;
	private String StoreCore;
    /**
     * The list reference is stored and returned as is, so a caller that mutates the returned list
     * changes this bean's contents. It is null until setIsdlist runs.
     */
    private List<DeviceInfo> isdlist;

	public List<DeviceInfo> getIsdlist() {
		return isdlist;
	}

	public void setIsdlist(List<DeviceInfo> isdlist) {
		this.isdlist = isdlist;
	}

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public String getProId() {
		return ProId;
	}

	public void setProId(String proId) {
		ProId = proId;
	}

	public String getSId() {
		return SId;
	}

	/**
	 * The parameter sId differs from the field SId only in case, which lets the bare assignment
	 * target the field.
	 */
	public void setSId(String sId) {
		SId = sId;
	}

	public String getPname() {
		return pname;
	}

	public void setPname(String pname) {
		this.pname = pname;
	}

	public String getStorehouse() {
		return Storehouse;
	}

	public void setStorehouse(String storehouse) {
		Storehouse = storehouse;
	}

	public String getFaHuoRen() {
		return FaHuoRen;
	}

	public void setFaHuoRen(String faHuoRen) {
		FaHuoRen = faHuoRen;
	}

	public String getShouHuoRenCall() {
		return ShouHuoRenCall;
	}

	public void setShouHuoRenCall(String shouHuoRenCall) {
		ShouHuoRenCall = shouHuoRenCall;
	}

	public String getShouHuoRen() {
		return ShouHuoRen;
	}

	public void setShouHuoRen(String shouHuoRen) {
		ShouHuoRen = shouHuoRen;
	}

	public String getStoreCore() {
		return StoreCore;
	}

	public void setStoreCore(String storeCore) {
		StoreCore = storeCore;
	}

}
