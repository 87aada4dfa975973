/*
 * Serializable detail view of one pre-education entry. It holds header strings for project,
 * captain, site, creation time and AQRemarks, along with three string lists and a list of
 * SafetyRisksHazardBean entries. Every field starts as null, so readers must handle a missing list
 * as well as an empty one.
 */
package com.soldatix.pms.pms.sendorder.bean;

import java.io.Serializable;
import java.util.List;

public class WorkOrderPreEducationDetailBean implements Serializable{

    private String Project_Name;
    private String CaptainName;
    private String Site_Name;
    private String CreateTime;
    private String AQRemarks;

    /**
     * sgdz, sgdy and jdjcy are three separate string lists. Nothing here merges them or removes
     * duplicates.
     */
    private List<String> sgdz;
    private List<String> sgdy;
    private List<String> jdjcy;
    /**
     * SafetyRisksHazardBean must itself be Serializable, or serializing this bean fails whenever
     * the list is non-null and non-empty.
     */
    private List<SafetyRisksHazardBean> hazardList;

    public String getProject_Name() {
        return Project_Name;
    }

    public void setProject_Name(String Project_Name) {
        this.Project_Name = Project_Name;
    }

    public String getCaptainName() {
        return CaptainName;
    }

    public void setCaptainName(String CaptainName) {
        this.CaptainName = CaptainName;
    }

    public String getSite_Name() {
        return Site_Name;
    }

    public void setSite_Name(String Site_Name) {
        this.Site_Name = Site_Name;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getAQRemarks() {
        return AQRemarks;
    }

    public void setAQRemarks(String AQRemarks) {
        this.AQRemarks = AQRemarks;
    }

    /**
     * The getters return the stored list itself, so a caller that adds to or removes from it
     * changes this bean's contents.
     */
    public List<String> getSgdz() {
        return sgdz;
    }

    public void setSgdz(List<String> sgdz) {
        this.sgdz = sgdz;
    }

    public List<String> getSgdy() {
        return sgdy;
    }

    public void setSgdy(List<String> sgdy) {
        this.sgdy = sgdy;
    }

    public List<String> getJdjcy() {
        return jdjcy;
    }

    public void setJdjcy(List<String> jdjcy) {
        this.jdjcy = jdjcy;
    }

    public List<SafetyRisksHazardBean> getHazardList() {
        return hazardList;
    }

    public void setHazardList(List<SafetyRisksHazardBean> hazardList) {
        this.hazardList = hazardList;
    }
}
