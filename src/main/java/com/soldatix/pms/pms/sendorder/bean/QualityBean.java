/*
 * Plain holder for one quality standard entry with a number, a code and a description, all Strings
 * with getters and setters and no validation or derived values.
 */
package com.soldatix.pms.pms.sendorder.bean;

import com.soldatix.pms.entity.IEntity;

/**
 * 质量标准（GetProQualityRecordList 的一项）。
 */
public class QualityBean implements IEntity {

    /**
     * Kept separate from Code, so an entry can carry both a number and a code that differ.
     */
    private String number;
    private String Code;
    private String Description;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }
}
