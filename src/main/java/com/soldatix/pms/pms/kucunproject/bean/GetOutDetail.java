/*
 * Carries one record's header strings and its list of DeviceInfo lines through plain getters and
 * setters, with no checks or conversions. It matches GetInDetail, except that it adds ProId and
 * SId. It also has FaHuoRen and ShouHuoRenCall where GetInDetail has SongHuoRen, SongHuoRenCall
 * and Construction.
 */
package com.soldatix.pms.pms.kucunproject.bean;

import com.soldatix.pms.entity.IEntity;

import java.util.List;

public class GetOutDetail implements IEntity {
    private String ID;
    /**
     * ProId and SId are stored beside pname and Storehouse, and nothing here keeps an id
     * consistent with its name.
     */
    private String ProId;
    private String SId;
    private String pname;
    private String Storehouse;
    private String FaHuoRen;
    private String ShouHuoRenCall;
    private String ShouHuoRen;
    private String StoreCore;
    /**
     * Shared by reference through the getter and setter, so changes to the returned list alter
     * this record; it is null until set.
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

    public void setID(String value) {
        this.ID = value;
    }

    public String getProId() {
        return ProId;
    }

    public void setProId(String value) {
        this.ProId = value;
    }

    public String getSId() {
        return SId;
    }

    public void setSId(String value) {
        this.SId = value;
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

    public void setStorehouse(String value) {
        this.Storehouse = value;
    }

    public String getFaHuoRen() {
        return FaHuoRen;
    }

    public void setFaHuoRen(String value) {
        this.FaHuoRen = value;
    }

    public String getShouHuoRenCall() {
        return ShouHuoRenCall;
    }

    public void setShouHuoRenCall(String value) {
        this.ShouHuoRenCall = value;
    }

    public String getShouHuoRen() {
        return ShouHuoRen;
    }

    public void setShouHuoRen(String value) {
        this.ShouHuoRen = value;
    }

    public String getStoreCore() {
        return StoreCore;
    }

    public void setStoreCore(String value) {
        this.StoreCore = value;
    }
}
