/*
 * Serializable holder pairing a MajorId with its MajorCategory text; both are plain strings and
 * stay null until their setters are called.
 */
package com.soldatix.pms.pms.sendorder.bean;

import java.io.Serializable;

public class SafetyRisksMajorBean implements Serializable{
    private String MajorId;
    private String MajorCategory;

    public String getMajorId() {
        return MajorId;
    }

    public void setMajorId(String majorId) {
        MajorId = majorId;
    }

    public String getMajorCategory() {
        return MajorCategory;
    }

    public void setMajorCategory(String majorCategory) {
        MajorCategory = majorCategory;
    }
}
