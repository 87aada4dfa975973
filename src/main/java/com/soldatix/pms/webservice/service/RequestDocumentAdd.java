package com.soldatix.pms.webservice.service;

/**
 * 新增整改单
 **/
class RequestDocumentAdd extends WSORequest
{
	/**
	 * P_ID 项目id, S_ID 站址id, D_Type  整改类型, D_Name  整改单名称,D_UID1 整改人id ,D_Desc 问题描述
	 */
	public String P_ID;
	public String S_ID;
	public String D_Type;
	public String D_Name;
	public String D_UID1;
	public String D_Desc;
	@Override
	protected String getParams() 
	{
		// Only P_ID, S_ID, D_Type and D_UID1 enter the params; D_Name and D_Desc do not.
		return P_ID+S_ID+D_Type+D_UID1;
	}
}
