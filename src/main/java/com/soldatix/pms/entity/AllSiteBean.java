/*
 * Groups one project's id, code and name with the list of its sites (标段), as a plain bean with
 * paired getters and setters. The project id is an int here.
 */
package com.soldatix.pms.entity;

import java.util.List;

/**
 *   项目 下的所有标段
 */
public class AllSiteBean {
	
	 /**
	 *    项目id
	 */
	private int Project_Id;
	/**
	 *   项目编码
	 */
	private String Project_Code;
	
	/**
	 *    项目名称
	 */
	private String Project_Name;
	
	/**
	 *  标段列表
	 */
	private List<Site> SiteList;

	/**
	 * 获取   项目id
	 */
	public int getProject_Id() {
		return Project_Id;
	}

	/**
	 * 设置 项目id
	 */
	public void setProject_Id(int project_Id) {
		this.Project_Id = project_Id;
	}
	
	/**
	 * 项目编码
	 */
	public String getProject_Code() {
		return Project_Code;
	}

	/**
	 * 项目编码
	 */
	public void setProject_Code(String Project_Code) {
		this.Project_Code = Project_Code;
	}

	/**
	 * 获取项目名称
	 */
	public String getProject_Name() {
		return Project_Name;
	}

	/**
	 * 设置项目名称
	 */
	public void setProject_Name(String Project_Name) {
		this.Project_Name = Project_Name;
	}

	/**
	 * 获取标段
	 */
	public List<Site> getSiteList() {
		return SiteList;
	}

	/**
	 * 设置标段
	 */
	public void setSiteList(List<Site> SiteList) {
		// Stores the caller's list reference itself, so later changes to that list show through
		// getSiteList.
		this.SiteList = SiteList;
	}
	
	

}
