/*
 * Data holder for one message row from the message-list service. Every instance field is a String
 * with a plain getter and setter, and nothing is checked or converted here. ActMessageCenter shows
 * Content in the list, uses Type to choose a screen, and copies the ids, names and KeyState into a
 * KeyPoint and the page value.
 */
package com.soldatix.pms.pms.messagecenter;

import com.soldatix.pms.entity.IEntity;

public class MessageInfo  implements IEntity {

	private static final long serialVersionUID = 1L;
	private String ID;	//消息ID
	private String Title; //消息标题
	private String Content;	//消息内容
	private String SendTime; //发出时间
	private String Sender; //发出人
	private String State;	//消息处理状态（未处理 0,已处理 1）
	/**
	 * In ActMessageCenter, "5" and "6" open dedicated screens, and any other value leads to the
	 * report lookup; a null value throws there and ends in a toast.
	 */
	private String Type; //消息类型
	private String SourceTable;	//消息来源表
	private String TerminalType; // 终端来源
	private String Site_ID;//站点ID
	/**
	 * Used as the key point id for the report request, and also as the "ID" extra for the receipt
	 * and send-order screens.
	 */
	private String SKID;//关键点ID
	private String Receiver; //接收人
	private String Project_ID; //所属工程
	private String CreateTime; //创建时间
	private String HandleTime; //操作时间
	private String UserCode; //用户编号
	private String CreateUserID; //用户ID
	private String HandleUser; //操作人
	private String S_ID;
    private String Project_Name; //所属工程名称
    /**
     * Kept as text here, but ActMessageCenter parses it with Integer.parseInt, so only decimal
     * integer text such as "3" opens the report.
     */
    private String KeyState;    //关键点状态
	private String KeyName; //关键点名称
    private String Site_Name; //站点名称

	public String getProject_ID() {
		return Project_ID;
	}
	public void setProject_ID(String project_ID) {
		Project_ID = project_ID;
	}
	public String getUserCode() {
		return UserCode;
	}
	public void setUserCode(String userCode) {
		UserCode = userCode;
	}
	public String getID() {
		return ID;
	}
	public void setID(String id) {
		ID = id;
	}
	public String getTitle() {
		return Title;
	}
	public void setTitle(String title) {
		Title = title;
	}
	/**
	 * May be null; the list then leaves the row text unchanged.
	 */
	public String getContent() {
		return Content;
	}
	public void setContent(String content) {
		Content = content;
	}
	public String getSendTime() {
		return SendTime;
	}
	public void setSendTime(String sendTime) {
		SendTime = sendTime;
	}
	public String getSender() {
		return Sender;
	}
	public void setSender(String sender) {
		Sender = sender;
	}
	public String getState() {
		return State;
	}
	public void setState(String state) {
		State = state;
	}
	/**
	 * Compared with equals on the returned value, so callers need it to be non-null.
	 */
	public String getType() {
		return Type;
	}
	public void setType(String type) {
		Type = type;
	}
	public String getSourceTable() {
		return SourceTable;
	}
	public void setSourceTable(String sourceTable) {
		SourceTable = sourceTable;
	}
	public String getTerminalType() {
		return TerminalType;
	}
	public void setTerminalType(String terminalType) {
		TerminalType = terminalType;
	}
	public String getSite_ID() {
		return Site_ID;
	}
	public void setSite_ID(String site_ID) {
		Site_ID = site_ID;
	}
	public String getSKID() {
		return SKID;
	}
	public void setSKID(String sKID) {
		SKID = sKID;
	}
	public String getReceiver() {
		return Receiver;
	}
	public void setReceiver(String receiver) {
		Receiver = receiver;
	}
	public String getCreateTime() {
		return CreateTime;
	}
	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}
	public String getHandleTime() {
		return HandleTime;
	}
	public void setHandleTime(String handleTime) {
		HandleTime = handleTime;
	}
	public String getCreateUserID() {
		return CreateUserID;
	}
	public void setCreateUserID(String createUserID) {
		CreateUserID = createUserID;
	}
	public String getHandleUser() {
		return HandleUser;
	}
	public void setHandleUser(String handleUser) {
		HandleUser = handleUser;
	}
	public String getS_ID() {
		return S_ID;
	}
	public void setS_ID(String s_ID) {
		S_ID = s_ID;
	}
    public String getProject_Name() {
        return Project_Name;
    }
    public void setProject_Name(String project_Name) {
        Project_Name = project_Name;
    }
    public String getSite_Name() {
        return Site_Name;
    }
    public void setSite_Name(String site_Name) {
        Site_Name = site_Name;
    }
	public String getKeyName() {
		return KeyName;
	}
	public void setKeyName(String keyName) {
		KeyName = keyName;
	}
	/**
	 * Returned as stored; any conversion to a number happens in the caller.
	 */
	public String getKeyState() {
		return KeyState;
	}
	public void setKeyState(String keyState) {
		KeyState = keyState;
	}
}
