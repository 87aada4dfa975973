/*
 * Holds one notice message with its sender, the real names of sender and recipient, title,
 * content, send time and an optional file path. Here IsRead is text, unlike the int filter in
 * NoticeRequest.
 */
package com.soldatix.pms.webservice.service;

/**
 * 
* 类    名：NoticeVO 
* 功能描述：
 */
class NoticeVO 
{
	public String UserCode ;
	public String RCode ;
	public String I_Content ;
	public String I_STime ;
	public String I_Sender ;
	public String I_Title ;
	

	/**
	 * "0"标识未读
	 */
	public String IsRead ;
	/**
	 * 发件人真实姓名
	 */
	public String SendUserTName ;	
	
	public String I_FilePath;
	
	
	/**
	 * 收件人真实姓名
	 */
	public String GetUserTName;
	
}
