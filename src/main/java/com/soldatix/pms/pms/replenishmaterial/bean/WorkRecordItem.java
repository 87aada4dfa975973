/*
 * Data holder for one work-order row: id, requisition code and title, project code and name, and a
 * post id, each read and written through plain getters and setters.
 */
package com.soldatix.pms.pms.replenishmaterial.bean;

import com.soldatix.pms.entity.IEntity;

/* 获取施工单（表名WorkRecordMain）列表  */
public class WorkRecordItem implements IEntity {

	//施工单id
	private String ID;
	//申请编号
	private String WRMCode;
	//申请标题
	private String WRMTitle;
	//项目编号
	private String Project_Code;
	//项目名称
	private String Project_Name;

	//岗位id
	private String sid;
	/**
	 * Selection flag read by GDAdapter to pick the checked or unchecked image; unlike the other
	 * fields, it is public and has no accessor.
	 */
	public boolean isSelect;

	public String getID() {
		return ID;
	}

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

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}
}
