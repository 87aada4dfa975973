/*
 * Pairs a Measures text with a number string and implements IEntity; the accessors store and
 * return values as given.
 */
package com.soldatix.pms.pms.sendorder.bean;

import com.soldatix.pms.entity.IEntity;

public class SafetyBean implements IEntity {

    private String Measures;
    private String number;

    public String getMeasures() {
        return Measures;
    }

    public void setMeasures(String Measures) {
        this.Measures = Measures;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
