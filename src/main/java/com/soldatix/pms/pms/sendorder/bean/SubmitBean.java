/*
 * Holds one submitted material entry with a code, a quantity and a device id, all kept as Strings
 * with plain getters and setters.
 */
package com.soldatix.pms.pms.sendorder.bean;

/**
 * 提交的用料（DeviceJson 的一项）：物料编号、数量、物料ID。
 */
public class SubmitBean {

    private String Code;
    /**
     * The quantity is text, so any numeric check is left to the code that fills it.
     */
    private String Num;
    private String DeviceID;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getNum() {
        return Num;
    }

    public void setNum(String Num) {
        this.Num = Num;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String DeviceID) {
        this.DeviceID = DeviceID;
    }
}
