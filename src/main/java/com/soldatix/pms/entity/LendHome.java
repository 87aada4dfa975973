/*
 * Carries one record as twelve private String fields, each with a plain getter and setter. No
 * value is parsed, validated or derived, so times and statuses such as S_ApplyTime and
 * S_SExamineStatus are held as raw text in whatever format the caller supplies.
 */
package com.soldatix.pms.entity;

public class LendHome implements IEntity {
    /**
     * Fixed version number for Java serialization when the class is Serializable. Altering it
     * breaks reading of instances stored under the old value.
     */
    private static final long serialVersionUID = 7695843949035993127L;
    /**
     * All fields start null. A getter returns null until its setter has been called.
     */
    private String Project_Code;
    private String Project_Name;
    private String S_applyUserTName;
    private String S_ApplyTime;
    private String S_ExamineApproveUserTName;
    /**
     * Project_Id sits beside Project_Code and Project_Name, but nothing keeps the three
     * consistent. Setting one leaves the others as they were.
     */
    private String Project_Id;
    private String S_SExamineTime;
    private String S_SExamineStatus;
    /**
     * S_ID and S_StoreId are independent strings. Neither is derived from the other or checked.
     */
    private String S_ID;
    private String S_StoreId;
    private String S_ApplyReason;
    private String S_SExamineSuggestion;

    public String getProject_Code() {
        return Project_Code;
    }

    public void setProject_Code(String project_Code) {
        this.Project_Code = project_Code;
    }

    public String getProject_Name() {
        return Project_Name;
    }

    public void setProject_Name(String project_Name) {
        this.Project_Name = project_Name;
    }

    public String getS_applyUserTName() {
        return S_applyUserTName;
    }

    public void setS_applyUserTName(String s_applyUserTName) {
        this.S_applyUserTName = s_applyUserTName;
    }

    public String getS_ApplyTime() {
        return S_ApplyTime;
    }

    public void setS_ApplyTime(String s_ApplyTime) {
        this.S_ApplyTime = s_ApplyTime;
    }

    public String getS_ExamineApproveUserTName() {
        return S_ExamineApproveUserTName;
    }

    public void setS_ExamineApproveUserTName(String s_ExamineApproveUserTName) {
        this.S_ExamineApproveUserTName = s_ExamineApproveUserTName;
    }

    public String getProject_Id() {
        return Project_Id;
    }

    public void setProject_Id(String project_Id) {
        this.Project_Id = project_Id;
    }

    public String getS_SExamineTime() {
        return S_SExamineTime;
    }

    public void setS_SExamineTime(String s_SExamineTime) {
        this.S_SExamineTime = s_SExamineTime;
    }

    public String getS_SExamineStatus() {
        return S_SExamineStatus;
    }

    public void setS_SExamineStatus(String s_SExamineStatus) {
        this.S_SExamineStatus = s_SExamineStatus;
    }

    public String getS_ID() {
        return S_ID;
    }

    public void setS_ID(String s_ID) {
        this.S_ID = s_ID;
    }

    public String getS_StoreId() {
        return S_StoreId;
    }

    public void setS_StoreId(String s_StoreId) {
        this.S_StoreId = s_StoreId;
    }

    public String getS_ApplyReason() {
        return S_ApplyReason;
    }

    public void setS_ApplyReason(String s_ApplyReason) {
        this.S_ApplyReason = s_ApplyReason;
    }

    public String getS_SExamineSuggestion() {
        return S_SExamineSuggestion;
    }

    public void setS_SExamineSuggestion(String s_SExamineSuggestion) {
        // Stores the argument unchanged, null included, as every setter in this class does.
        this.S_SExamineSuggestion = s_SExamineSuggestion;
    }
}
