/*
 * Holds one nearby-site entry: project and site ids, their names, and a title.
 */
package com.soldatix.pms.webservice.service;

class NearbySiteVO
{
	public String Project_Id ;
	public String Site_ID ;
	/**
	 * 项目名称
	 */
	public String Project_Name ;
	/**
	 * 站址名称
	 */
	public String Site_Name ;
	public String SiteTitle;
}
