/*
 * Holds one row of string values, pairing a storage and a device code with quantity fields and
 * display names. It only stores and returns values: nothing computes CurrentTotalNum from
 * InTotalNum and OutTotalNum or checks that they agree. Every field is null until set.
 */
package com.soldatix.pms.pms.kucunproject.bean;

import com.soldatix.pms.entity.IEntity;

public class InventoryBean implements IEntity {
    private String StorageId;
    private String DeviceCode;
    /**
     * Quantities are strings, so arithmetic needs parsing first. Integer.parseInt on null, an
     * empty string or text such as "1.5" throws NumberFormatException, so guard before converting.
     */
    private String InTotalNum;
    private String OutTotalNum;
    /**
     * Not derived here: if InTotalNum is "10" and OutTotalNum is "3", CurrentTotalNum still holds
     * whatever was last set, which need not be "7".
     */
    private String CurrentTotalNum;
    private String WasteMaterials;
    private String StorageName;
    private String DevicetName;
    /**
     * DevicetName and DevicetModel keep this spelling in both the field and the accessor names, so
     * code must use them as written.
     */
    private String DevicetModel;
    private String DeviceUnit;
    private String supplier_name;
    private String DName;
    private String DeptName;

    public String getStorageId() {
        return StorageId;
    }

    public void setStorageId(String value) {
        this.StorageId = value;
    }

    public String getDeviceCode() {
        return DeviceCode;
    }

    public void setDeviceCode(String value) {
        this.DeviceCode = value;
    }

    public String getInTotalNum() {
        return InTotalNum;
    }

    public void setInTotalNum(String value) {
        this.InTotalNum = value;
    }

    public String getOutTotalNum() {
        return OutTotalNum;
    }

    public void setOutTotalNum(String value) {
        this.OutTotalNum = value;
    }

    public String getCurrentTotalNum() {
        return CurrentTotalNum;
    }

    public void setCurrentTotalNum(String value) {
        this.CurrentTotalNum = value;
    }

    public String getWasteMaterials() {
        return WasteMaterials;
    }

    public void setWasteMaterials(String value) {
        this.WasteMaterials = value;
    }

    public String getStorageName() {
        return StorageName;
    }

    public void setStorageName(String value) {
        this.StorageName = value;
    }

    public String getDevicetName() {
        return DevicetName;
    }

    public void setDevicetName(String value) {
        this.DevicetName = value;
    }

    public String getDevicetModel() {
        return DevicetModel;
    }

    public void setDevicetModel(String value) {
        this.DevicetModel = value;
    }

    public String getDeviceUnit() {
        return DeviceUnit;
    }

    public void setDeviceUnit(String value) {
        this.DeviceUnit = value;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public void setSupplier_name(String supplier_name) {
        this.supplier_name = supplier_name;
    }

    public String getDName() {
        return DName;
    }

    public void setDName(String value) {
        this.DName = value;
    }

    public String getDeptName() {
        return DeptName;
    }

    public void setDeptName(String value) {
        this.DeptName = value;
    }
}
