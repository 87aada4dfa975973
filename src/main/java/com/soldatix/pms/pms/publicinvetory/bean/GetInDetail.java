/*
 * Holds one inbound record as a bean that implements IEntity: string fields plus a list of
 * DeviceInfo rows, each reached through a plain getter and setter with no checks or conversion.
 * ResponsePublicGetInDetails uses it as its single payload type.
 */
package com.soldatix.pms.pms.publicinvetory.bean;

import com.soldatix.pms.entity.IEntity;

import java.util.List;

public class GetInDetail implements IEntity {

	private String ID; //入库单号
	private String pname;
	private String Storehouse;
	private String SongHuoRen;
	private String SongHuoRenCall;
	private String ShouHuoRen;
	private String Construction;
	private String StoreCore;
    /**
     * The setter keeps the caller's list reference and the getter returns that same reference, so
     * edits made on either side are shared. The list stays null until it is set.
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

	/**
	 * The parameter is spelled iD so that the bare name ID still means the field; the other
	 * capitalised setters follow the same pattern without using this.
	 */
	public void setID(String iD) {
		ID = iD;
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

	public String getSongHuoRen() {
		return SongHuoRen;
	}

	public void setSongHuoRen(String songHuoRen) {
		SongHuoRen = songHuoRen;
	}

	public String getSongHuoRenCall() {
		return SongHuoRenCall;
	}

	public void setSongHuoRenCall(String songHuoRenCall) {
		SongHuoRenCall = songHuoRenCall;
	}

	public String getShouHuoRen() {
		return ShouHuoRen;
	}

	public void setShouHuoRen(String shouHuoRen) {
		ShouHuoRen = shouHuoRen;
	}

	public String getConstruction() {
		return Construction;
	}

	public void setConstruction(String construction) {
		Construction = construction;
	}

	public String getStoreCore() {
		return StoreCore;
	}

	public void setStoreCore(String storeCore) {
		StoreCore = storeCore;
	}

}
