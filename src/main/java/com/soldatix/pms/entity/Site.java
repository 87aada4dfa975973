/*
 * Holds one site record: the site id, name and title, the owning project's id and name, a user
 * code, a region code with its text, and a project type. Each field is a String with a getter and
 * setter that only store and return it.
 */
package com.soldatix.pms.entity;

/***
 * 工地信息
 * 
 */
public class Site implements IEntity {

	private static final long serialVersionUID = 2797018048252842435L;

	private String Site_Id;// 工地Id
	private String Site_Name;// 工地名称
	private String Project_Id;// 工程编号
	private String UserCode;// 用户名称
	/**
	 * The region code and its display text in Site_Place_Name are set independently, so nothing
	 * keeps the pair matched.
	 */
	private String Site_Place;// 区域类型 （数字）
	private String Site_Place_Name;// 区域类型
	private String type;// 工程类型
	private String Project_Name;// 工程名称
	private String SiteTitle;

	public String getUserCode() {
		return UserCode;
	}

	public void setUserCode(String userCode) {
		this.UserCode = userCode;
	}

	public String getSite_Id() {
		return Site_Id;
	}

	public void setSite_Id(String site_Id) {
		this.Site_Id = site_Id;
	}

	public String getSite_Name() {
		return Site_Name;
	}

	public void setSite_Name(String site_Name) {
		this.Site_Name = site_Name;
	}

	public String getProject_Id() {
		return Project_Id;
	}

	public void setProject_Id(String project_Id) {
		this.Project_Id = project_Id;
	}

	public String getSite_Place() {
		return Site_Place;
	}

	public void setSite_Place(String site_Place) {
		this.Site_Place = site_Place;
	}

	public String getSite_Place_Name() {
		return Site_Place_Name;
	}

	public void setSite_Place_Name(String site_Place_Name) {
		this.Site_Place_Name = site_Place_Name;
	}

	/**
	 * 工程类型
	 * 
	 * @return
	 */
	public String getType() {
		return type;
	}

	/**
	 * Writes the lowercase field type, so the bean property is named type while the other
	 * properties keep their underscored names.
	 */
	public void setType(String pType) {
		this.type = pType;
	}

	/**
	 * 工程名称
	 * 
	 * @return
	 */
	public String getProject_Name() {
		return Project_Name;
	}

	public void setProject_Name(String project_Name) {
		Project_Name = project_Name;
	}

	public String getSiteTitle() {
		return SiteTitle;
	}

	public void setSiteTitle(String siteTitle) {
		SiteTitle = siteTitle;
	}

}
