/*
 * Holds one hazard record in public fields: its id, project and site ids and names, name,
 * description, type and D_UID1. It has no accessors.
 */
package com.soldatix.pms.entity;

/**
 * 隐患
 */
public class HiddenDanger implements IEntity {

	private static final long serialVersionUID = -3148931608978656594L;

	public HiddenDanger() {
		super();
	}

	/**
	 * 隐患id
	 */
	public String D_ID;

	/**
	 * 项目id
	 */
	public String P_ID;

	/**
	 * 标段id
	 */
	public String S_ID;

	/**
	 * 隐患名称
	 */
	public String D_Name;

	/**
	 * 隐患描述
	 */
	public String D_Desc;

	/**
	 * 隐患类型
	 */
	public String D_Type;

	public String D_UID1;

	/**
	 * 项目名称
	 */
	public String Project_Name;

	/**
	 * 标段名称
	 */
	public String Site_Name;

}
