/*
 * Public-field record for one received message: codes, title, content, sender, send time, user
 * names, read flag and file path.
 */
package com.soldatix.pms.webservice.service;

class InboxVO {
	public String RCode;
	public String I_Title;
	public String I_Content;
	public String I_Sender;
	public String I_STime;
	public String UserCode;
	public String GetUserTName;
	public String SendUserTName;
	public String IsRead;
	public String I_FilePath;
}
