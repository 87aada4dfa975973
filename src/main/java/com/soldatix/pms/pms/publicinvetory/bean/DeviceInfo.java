/*
 * Plain data holder for one material line: name, quantity, unit and code, each a String with a
 * getter/setter pair and no validation, so nulls and non-numeric quantities pass through
 * unchanged.
 */
package com.soldatix.pms.pms.publicinvetory.bean;

import com.soldatix.pms.entity.IEntity;

/**
 * 单据中的一行物料：名称、数量、单位、编号。
 */
public class DeviceInfo implements IEntity {

    private String devicename;
    /**
     * Quantity is kept as text, so any arithmetic or numeric check has to parse it first.
     */
    private String num;
    private String unit;
    private String code;

    public String getDevicename() {
        return devicename;
    }

    public void setDevicename(String devicename) {
        this.devicename = devicename;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
