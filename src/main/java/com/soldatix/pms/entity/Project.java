/*
 * Holds one project record as plain String properties, each with a getter and setter that only
 * store and return it, and no other logic. Every private field starts null until its setter is
 * called. Nothing checks the format of the ids and codes, or that they agree with each other.
 */
package com.soldatix.pms.entity;

/**
 * 项目
 * 
 */
public class Project implements IEntity {

	private static final long serialVersionUID = -3125124429589072472L;

	private String Project_Id;
	private String Project_Name;
	private String Project_Phas;
	private String Project_Type;
	private String Project_TypeText;
	private String UserCode;
	private String Project_Code;
	/**
	 * Public and without accessors, so callers read and write it directly. It is independent of
	 * Project_Type: setting one never changes the other.
	 */
	public String projectType;// 工程类型
	private String Site_ID;

	/**
	 * 工地id
	 * @return
	 */
	public String getSite_ID() {
		return Site_ID;
	}

	public void setSite_ID(String site_ID) {
		Site_ID = site_ID;
	}

	public String getProject_Id() {
		return Project_Id;
	}

	public void setProject_Id(String project_Id) {
		this.Project_Id = project_Id;
	}

	/***
	 * 工程名称
	 * 
	 * @return
	 */
	public String getProject_Name() {
		return Project_Name;
	}

	public void setProject_Name(String project_Name) {
		this.Project_Name = project_Name;
	}

	/**
	 * 工程阶段
	 * 
	 * @return
	 */
	public String getProject_Phas() {
		return Project_Phas;
	}

	public void setProject_Phas(String project_Phas) {
		this.Project_Phas = project_Phas;
	}

	/**
	 * 工程类型Id
	 * 
	 * @return
	 */
	public String getProject_Type() {
		return Project_Type;
	}

	public void setProject_Type(String project_Type) {
		this.Project_Type = project_Type;
	}

	/***
	 * 工程类型名称
	 * 
	 * @return
	 */
	public String getProject_TypeText() {
		return Project_TypeText;
	}

	public void setProject_TypeText(String project_TypeText) {
		this.Project_TypeText = project_TypeText;
	}

	public String getUserCode() {
		return UserCode;
	}

	public void setUserCode(String userCode) {
		this.UserCode = userCode;
	}

	public String getProject_Code() {
		return Project_Code;
	}

	public void setProject_Code(String project_Code) {
		Project_Code = project_Code;
	}

}
