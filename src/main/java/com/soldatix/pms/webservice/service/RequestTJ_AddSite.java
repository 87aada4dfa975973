package com.soldatix.pms.webservice.service;

//提交新增风场申请类
class RequestTJ_AddSite extends WSORequest
{
	/**
	 * UserCode 用户id,ProID 项目ID,SiteName 场址名称,SiteCode 站址编号,County 县区,Area 面积,Scene1 风况,Scene2 交通,Scene3 供电情况
	 */
	public String UserCode;
	public String ProID;
	public String SiteName;
	public String SiteCode;
	public String County;
	public String Area;
	public String Scene1;
	public String Scene2;
	public String Scene3;
	
	/**
	 * All nine fields join in declaration order with no separator, so "a"+"bc" and "ab"+"c" give
	 * the same text.
	 */
	@Override
	protected String getParams() 
	{
		return UserCode+ProID+SiteName+SiteCode+County+Area+Scene1+Scene2+Scene3;
	}
}
