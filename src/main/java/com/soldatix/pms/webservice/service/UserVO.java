/*
 * Plain holder for one user record: identity, role, department, site, contact details and dates.
 * Every field, Year and IsValid included, is a string.
 */
package com.soldatix.pms.webservice.service;

class UserVO {
	public String CardID;
	public String UserCode;
	public String UserName;
	public String RoleModels;
	public String DeptName;
	public String RoleName;
	public String IsValid;
	public String SiteName;
	public String Year;
	public String TName;
	public String UserPhone;
	public String Email;
	public String Address;
	public String CreateDate;
}
