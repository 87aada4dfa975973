/*
 * Carries one material entry with its identifiers, quantity fields, descriptive text, a
 * caller-entered quantity and a selection flag. All quantities are Strings, so any arithmetic
 * happens in callers after parsing. num starts as "0" and isSelect as false, so a freshly built
 * bean reads as unselected with a zero quantity until set.
 */
package com.soldatix.pms.pms.sendorder.bean;

public class MaterialBean {

    private String DeviceID;
    private String CurrentNum;
    private String SYNum;
    private String DevicetName;//名称
    private String DeviceCode;//编号
    private String supplier_name;//供应商名称
    private String DevicetModel;//规格型号
    private String num = "0";//自定义的用料数量
    private boolean isSelect;

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public void setSupplier_name(String supplier_name) {
        this.supplier_name = supplier_name;
    }

    public String getDevicetModel() {
        return DevicetModel;
    }

    public void setDevicetModel(String devicetModel) {
        DevicetModel = devicetModel;
    }

    public String getNum() {
        return num;
    }

    /**
     * Accepts any string, null or non-numeric included, with no check; code that parses getNum()
     * has to handle that.
     */
    public void setNum(String num) {
        this.num = num;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getDeviceCode() {
        return DeviceCode;
    }

    public void setDeviceCode(String DeviceCode) {
        this.DeviceCode = DeviceCode;
    }

    public String getDevicetName() {
        return DevicetName;
    }

    public void setDevicetName(String DevicetName) {
        this.DevicetName = DevicetName;
    }

    public String getSYNum() {
        return SYNum;
    }

    public void setSYNum(String SYNum) {
        this.SYNum = SYNum;
    }

    /**
     * CurrentNum and SYNum are separate values; nothing here relates one to the other.
     */
    public String getCurrentNum() {
        return CurrentNum;
    }

    public void setCurrentNum(String CurrentNum) {
        this.CurrentNum = CurrentNum;
    }

}
