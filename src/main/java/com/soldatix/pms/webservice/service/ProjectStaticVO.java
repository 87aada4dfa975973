/*
 * Holds one project's investment and construction descriptions, each with its progress text, plus
 * the project id and name.
 */
package com.soldatix.pms.webservice.service;

/**
 * 
* 类    名：ProjectStaticVO 
* 功能描述：
 */
class ProjectStaticVO
{
	public String Project_Id ;
	/**
	 * 基本投资情况
	 */
	public String InvestmentDesc ;
	/**
	 * 完成情况
	 */
	public String InvestmentProgress ;
	
	public String ConstructionDesc ;
	/**
	 * 完成情况
	 */
	public String ConstructionProgress ;
	
	public String Project_Name ;
}
