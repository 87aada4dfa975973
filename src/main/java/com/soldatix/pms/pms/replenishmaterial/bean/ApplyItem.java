package com.soldatix.pms.pms.replenishmaterial.bean;

import com.soldatix.pms.entity.IEntity;

/* 领料 申领单列表返回 （两种情况）*/
public class ApplyItem implements IEntity {
	//申请id
	public String ID;

	//状态
	public String Status;

	//申请编号
	public String WRMCode;

	//申请标题
	public String WRMTitle;

	//项目编号
	public String Project_Code;
	//项目名称
	public String Project_Name;
	//项目经理
	public String Project_Preside;
	/**
	 * Every field, times included, is kept as text as received; CreateTime is not parsed into a
	 * date here.
	 */
	public String CreaterUser;
	public String CreateTime;
	//P_Project_WorkRecord表ID
	public String WorkRecordMainID;
	//仓库ID
	public String StorageId;
	//供应商负责人
	public String SupStoreCore;
	//项目ID
	public String Project_Id;
	//部门编号
	public String DeptCode;

	//0：未审核；1：审核中；2:审核完毕
	public String FlowStatus;
}
