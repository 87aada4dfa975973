/*
 * Holds one project's id, name and project code.
 */
package com.soldatix.pms.webservice.service;

/**
 * 
* 类    名：ProjectListNewVO 
* 功能描述：
 */
class ProjectListNewVO
{
	public String Project_Id ;
	public String Project_Name ;
	/**
	 * 项目编号
	 */
	public String Project_Code ;
}
