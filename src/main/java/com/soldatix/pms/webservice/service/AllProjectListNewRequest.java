/*
 * Filtered project-list request; getParams concatenates year, province, type, user code, SType and
 * name, then the paging values, an order that differs from the field declarations.
 */
package com.soldatix.pms.webservice.service;

class AllProjectListNewRequest extends WSORequest {
	/**
	 * Paging defaults are the strings "1" and "20", so an untouched request ends its getParams
	 * string with "120"; unset filters appear as "null".
	 */
	public String CurrentPage = "1";
	public String PageSize = "20";
	public String UserCode;
	public String SType;
	public String Project_Name;
	public String Project_Province;
	public String Project_Type;
	public String Project_Year;

	@Override
	protected String getParams() {
		return Project_Year + Project_Province + Project_Type + UserCode + SType + Project_Name + CurrentPage + PageSize;
	}
}
