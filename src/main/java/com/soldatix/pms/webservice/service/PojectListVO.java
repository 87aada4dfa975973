package com.soldatix.pms.webservice.service;

/**
 * 
* 类    名：PojectListVO 
* 功能描述：
 */
class PojectListVO
{
	/**
	 * Every field, including the codes in Project_TypeText, is a String with no checks.
	 */
	public String Project_Id ;
	public String Project_Name ;
	public String Project_Type ;
	public String Project_Phas;
	/**
	 *接口定义： "FC"风机，"XF"箱变 ,"BSP"变压器,"MP"监控视频,"RP"中继传输
	 */
	public String Project_TypeText ;
}
