/*
 * Holds one inbox message: the owning UserCode, RCode, the sender id and display name, send time,
 * title, content, an attached file path, a read flag and the recipient's display name, all as
 * strings.
 */
package com.soldatix.pms.entity;

public class Inbox implements IEntity {
	private String UserCode;
	private String RCode;
	private String I_Sender;
	private String SendUserTName;
	private String I_STime;
	private String I_Title;
	private String I_Content;
	private String I_FilePath;
	/**
	 * The read flag is a string, not a boolean. This class enforces no format, so comparisons
	 * depend on the exact text stored.
	 */
	private String IsRead;
	private String GetUserTName;
	

	private static final long serialVersionUID = 115329858807385302L;

	public String getRCode() {
		return RCode;
	}

	public void setRCode(String rCode) {
		RCode = rCode;
	}

	public String getI_Sender() {
		return I_Sender;
	}

	public void setI_Sender(String i_Sender) {
		I_Sender = i_Sender;
	}

	public String getSendUserTName() {
		return SendUserTName;
	}

	public void setSendUserTName(String sendUserTName) {
		SendUserTName = sendUserTName;
	}

	public String getI_STime() {
		return I_STime;
	}

	public void setI_STime(String i_STime) {
		I_STime = i_STime;
	}

	public String getI_Title() {
		return I_Title;
	}

	public void setI_Title(String i_Title) {
		I_Title = i_Title;
	}

	public String getI_Content() {
		return I_Content;
	}

	public void setI_Content(String i_Content) {
		I_Content = i_Content;
	}

	public String getI_FilePath() {
		return I_FilePath;
	}

	public void setI_FilePath(String i_FilePath) {
		I_FilePath = i_FilePath;
	}

	public String getUserCode() {
		return UserCode;
	}

	public void setUserCode(String userCode) {
		UserCode = userCode;
	}

	/**
	 * The getter name repeats "Get" because the field itself is named GetUserTName.
	 */
	public String getGetUserTName() {
		return GetUserTName;
	}

	public void setGetUserTName(String getUserTName) {
		GetUserTName = getUserTName;
	}

	public String getIsRead() {
		return IsRead;
	}

	public void setIsRead(String isRead) {
		IsRead = isRead;
	}
}
