/*
 * Holds one work order as listed for a user: its key, title, state, times, submitter, reviewer or
 * reminder codes and names, a numeric type and a parameter string. Fields are stored and returned
 * through plain getters and setters with no checks.
 */
package com.soldatix.pms.entity;

/**
 * 待办
 */
public class Todo implements IEntity {

	private static final long serialVersionUID = -4321570988826080619L;

	private String CCode; // 工单主键
	private String C_Title;// 工单标题
	private String C_CTime;// 工单创建日期
	private String C_State;// 工单状态
	private String C_CUser;// 工单提交人
	private String CTName;// 工单提醒人员
	private String C_DUser;// 审核人/提醒人员code
	private String DTName;// 审核人/提醒人员名称
	/**
	 * 工单类型
	 */
	private int C_Type;
	/**
	 * 工单审核时间
	 */
	private String C_UTime;
	/**
	 * 参数
	 */
	private String C_Params;

	public String getCCode() {
		return CCode;
	}

	public void setCCode(String cCode) {
		CCode = cCode;
	}

	public String getC_Title() {
		return C_Title;
	}

	public void setC_Title(String c_Title) {
		C_Title = c_Title;
	}

	/**
	 * Creation and review times are Strings, so no date format is enforced here.
	 */
	public String getC_CTime() {
		return C_CTime;
	}

	public void setC_CTime(String c_CTime) {
		C_CTime = c_CTime;
	}

	public String getC_State() {
		return C_State;
	}

	public void setC_State(String c_State) {
		C_State = c_State;
	}

	public String getC_CUser() {
		return C_CUser;
	}

	public void setC_CUser(String c_CUser) {
		C_CUser = c_CUser;
	}

	public String getCTName() {
		return CTName;
	}

	public void setCTName(String cTName) {
		CTName = cTName;
	}

	public String getC_DUser() {
		return C_DUser;
	}

	public void setC_DUser(String c_DUser) {
		C_DUser = c_DUser;
	}

	public String getDTName() {
		return DTName;
	}

	public void setDTName(String dTName) {
		DTName = dTName;
	}

	/**
	 * The only int field, so it reads 0, never null, when setC_Type was never called.
	 */
	public int getC_Type() {
		return C_Type;
	}

	public void setC_Type(int c_Type) {
		C_Type = c_Type;
	}

	public String getC_UTime() {
		return C_UTime;
	}

	public void setC_UTime(String c_UTime) {
		C_UTime = c_UTime;
	}

	/**
	 * The parameter string is opaque here; any structure inside it must be parsed by the caller.
	 */
	public String getC_Params() {
		return C_Params;
	}

	public void setC_Params(String c_Params) {
		C_Params = c_Params;
	}
}
