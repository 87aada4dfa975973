/*
 * Serializable summary row for one work order's pre-education entry. It holds the ID, WRMCode and
 * WRMTitle, the project and site names, the approval and day dates, the status names and the
 * captain name. Flags such as HasPreEducation and IsSign are strings rather than booleans, so
 * their meaning depends on the exact text stored.
 */
package com.soldatix.pms.pms.sendorder.bean;

import java.io.Serializable;

public class WorkOrderPreEducationBean implements Serializable{

    /**
     * ID and EduId are separate fields. RequestWorkOrderPreEducationDetails has a field of the
     * same EduId name.
     */
    private String ID;
    private String WRMCode;
    private String WRMTitle;
    private String Project_Name;
    private String Site_Name;
    /**
     * Both dates are plain strings. Checking their format or comparing one date with the other is
     * left to the caller.
     */
    private String ApprovalDate;
    private String DayDate;
    /**
     * Because this is text, a test against a literal depends on the exact stored value, including
     * case and whitespace.
     */
    private String HasPreEducation;
    private String IsSign;
    private String EduId;
    /**
     * StateName and FlowStatusNodeName are two separate status labels, and neither is derived from
     * the other here.
     */
    private String StateName;
    private String FlowStatusNodeName;
    private String CaptainName;

    public String getID() {
        return ID;
    }

    /**
     * The setters assign values directly with no validation, so null or empty values pass straight
     * through to the getters.
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    public String getWRMCode() {
        return WRMCode;
    }

    public void setWRMCode(String WRMCode) {
        this.WRMCode = WRMCode;
    }

    public String getWRMTitle() {
        return WRMTitle;
    }

    public void setWRMTitle(String WRMTitle) {
        this.WRMTitle = WRMTitle;
    }

    public String getProject_Name() {
        return Project_Name;
    }

    public void setProject_Name(String Project_Name) {
        this.Project_Name = Project_Name;
    }

    public String getSite_Name() {
        return Site_Name;
    }

    public void setSite_Name(String Site_Name) {
        this.Site_Name = Site_Name;
    }

    public String getApprovalDate() {
        return ApprovalDate;
    }

    public void setApprovalDate(String ApprovalDate) {
        this.ApprovalDate = ApprovalDate;
    }

    public String getDayDate() {
        return DayDate;
    }

    public void setDayDate(String DayDate) {
        this.DayDate = DayDate;
    }

    public String getHasPreEducation() {
        return HasPreEducation;
    }

    public void setHasPreEducation(String HasPreEducation) {
        this.HasPreEducation = HasPreEducation;
    }

    public String getIsSign() {
        return IsSign;
    }

    public void setIsSign(String IsSign) {
        this.IsSign = IsSign;
    }

    public String getEduId() {
        return EduId;
    }

    public void setEduId(String EduId) {
        this.EduId = EduId;
    }

    public String getStateName() {
        return StateName;
    }

    public void setStateName(String StateName) {
        this.StateName = StateName;
    }

    public String getFlowStatusNodeName() {
        return FlowStatusNodeName;
    }

    public void setFlowStatusNodeName(String FlowStatusNodeName) {
        this.FlowStatusNodeName = FlowStatusNodeName;
    }

    public String getCaptainName() {
        return CaptainName;
    }

    public void setCaptainName(String CaptainName) {
        this.CaptainName = CaptainName;
    }
}
