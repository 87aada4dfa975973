package com.soldatix.pms.webservice.service;

/**
 * 
* 类    名：OutboxVO 
* 功能描述：
 */
class OutboxVO
{
	/**
	 * I_State and I_STime stay Strings, so "0"/"1" and the time format are never parsed here.
	 */
	public String ICode ;
	/**
	 * //站内信内容
	 */
	public String I_Content ;
	/**
	 * //提交时间 格式："yyyy-MM-dd HH：mm"
	 */
	public String I_STime ;
	/**
	 *  //发信人
	 */
	public String I_Sender ;
	/**
	 *  //收信人
	 */
	public String I_Receiver ;
	/**
	 * 站内信标题
	 */
	public String I_Title ;
	/**
	 * //收件人真实姓名
	 */
	public String TName ;
	/**
	 * //0已发  1待发
	 */
	public String I_State ;
	
	public String I_FilePath;
}
