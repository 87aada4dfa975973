/*
 * Plain holder for one to-do row: names, creating and other users, times, state, title, params and
 * a numeric type.
 */
package com.soldatix.pms.webservice.service;

class TodoListVO {
	public String DTName;
	public String C_CTime;
	public String C_CUser;
	public String CCode;
	public String C_DUser;
	public String C_State;
	public String CTName;
	public String C_UTime;
	public String C_Params;
	public String C_Title;
	public Integer C_Type;
}
