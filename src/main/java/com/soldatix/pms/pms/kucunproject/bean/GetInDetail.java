/*
 * Carries one record's header strings and its list of DeviceInfo lines, exposed through plain
 * getters and setters. Nothing is checked or converted: every field starts null and holds exactly
 * what was last set. GetOutDetail has the same shape but different person fields.
 */
package com.soldatix.pms.pms.kucunproject.bean;

import com.soldatix.pms.entity.IEntity;

import java.util.List;

public class GetInDetail implements IEntity {
    /**
     * Every header value, ID included, is kept as a string, and no setter touches any field other
     * than its own.
     */
    private String ID;
    private String pname;
    private String Storehouse;
    private String SongHuoRen;
    private String SongHuoRenCall;
    private String ShouHuoRen;
    private String Construction;
    private String StoreCore;
    /**
     * Returned and stored by reference, so a caller who changes the list from getIsdlist changes
     * this record's lines; it may be null until set.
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

    public String getSongHuoRen() {
        return SongHuoRen;
    }

    public void setSongHuoRen(String value) {
        this.SongHuoRen = value;
    }

    public String getSongHuoRenCall() {
        return SongHuoRenCall;
    }

    public void setSongHuoRenCall(String value) {
        this.SongHuoRenCall = value;
    }

    public String getShouHuoRen() {
        return ShouHuoRen;
    }

    public void setShouHuoRen(String value) {
        this.ShouHuoRen = value;
    }

    public String getConstruction() {
        return Construction;
    }

    public void setConstruction(String value) {
        this.Construction = value;
    }

    public String getStoreCore() {
        return StoreCore;
    }

    public void setStoreCore(String value) {
        this.StoreCore = value;
    }
}
