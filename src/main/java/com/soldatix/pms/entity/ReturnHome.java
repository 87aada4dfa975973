/*
 * Carries one request to return from an outing through its approval: who asked, why and when, then
 * the reviewer's name, time, opinion and status. All ten fields are Strings with one getter and
 * setter each. Times and status are stored exactly as given and are never parsed or checked.
 */
package com.soldatix.pms.entity;

/**
 * 外出返回
 * 
 **/
public class ReturnHome implements IEntity {

	private static final long serialVersionUID = -6992130314163235370L;
	/**
	 * Its comment marks it as the primary key, but this class enforces neither uniqueness nor a
	 * non-null value; that is left to whoever assigns it.
	 */
	private String S_ApplyProjectID;// 申请编号(主键)
	private String Project_Code;// Project_Code
	private String Project_Name;// 项目名
	private String S_ApplyReason;// 申请理由
	private String S_ApplyTime;// 申请时间
	private String S_applyUseTrName;// 申请人名称
	private String S_ExamineApproveUserTName;// 审核人名称
	private String S_ExamineTime;// 审核时间
	private String S_ExamineSuggestion;// 审核意见
	/**
	 * Held as text rather than a number or enum, so callers must match the exact strings used
	 * elsewhere. Here "1" and " 1" are different statuses.
	 */
	private String S_ExamineStatus;// 审核状态

	public String getS_ApplyProjectID() {
		return S_ApplyProjectID;
	}

	public void setS_ApplyProjectID(String s_ApplyProjectID) {
		S_ApplyProjectID = s_ApplyProjectID;
	}

	public String getProject_Code() {
		return Project_Code;
	}

	public void setProject_Code(String project_Code) {
		Project_Code = project_Code;
	}

	public String getProject_Name() {
		return Project_Name;
	}

	public void setProject_Name(String project_Name) {
		Project_Name = project_Name;
	}

	public String getS_ApplyReason() {
		return S_ApplyReason;
	}

	public void setS_ApplyReason(String s_ApplyReason) {
		S_ApplyReason = s_ApplyReason;
	}

	public String getS_ApplyTime() {
		return S_ApplyTime;
	}

	public void setS_ApplyTime(String s_ApplyTime) {
		S_ApplyTime = s_ApplyTime;
	}

	public String getS_applyUseTrName() {
		return S_applyUseTrName;
	}

	public void setS_applyUseTrName(String s_applyUseTrName) {
		S_applyUseTrName = s_applyUseTrName;
	}

	public String getS_ExamineApproveUserTName() {
		return S_ExamineApproveUserTName;
	}

	public void setS_ExamineApproveUserTName(String s_ExamineApproveUserTName) {
		S_ExamineApproveUserTName = s_ExamineApproveUserTName;
	}

	public String getS_ExamineTime() {
		return S_ExamineTime;
	}

	public void setS_ExamineTime(String s_ExamineTime) {
		S_ExamineTime = s_ExamineTime;
	}

	public String getS_ExamineSuggestion() {
		return S_ExamineSuggestion;
	}

	public void setS_ExamineSuggestion(String s_ExamineSuggestion) {
		S_ExamineSuggestion = s_ExamineSuggestion;
	}

	public String getS_ExamineStatus() {
		return S_ExamineStatus;
	}

	public void setS_ExamineStatus(String s_ExamineStatus) {
		S_ExamineStatus = s_ExamineStatus;
	}

}
