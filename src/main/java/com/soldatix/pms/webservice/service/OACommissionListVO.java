/*
 * Holds one matter record with alarm and matter ids, a status, a description, a time, a contact
 * name and phone, and an address.
 */
package com.soldatix.pms.webservice.service;

/**
 * 
* 类    名：OACommissionListVO 
* 功能描述：
 */
class OACommissionListVO
{
	public String AlarmId ;
	public String MatterId ;
	/**
	 * "0"未处理   "1"已处理
	 */
	public int AlarmStatus ;
	public String MatterDesprition ;
	public String MatterTime ;
	public String UserName ;
	public String Phone ;
	public String MatterAddress ;
	
}
