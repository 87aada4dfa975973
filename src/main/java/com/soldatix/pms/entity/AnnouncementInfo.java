/*
 * Holds one notice: its id, title, importance level, content, and the id and display name of both
 * the creator and the last editor, with their times. Each private field has a paired getter and
 * setter.
 */
package com.soldatix.pms.entity;

public class AnnouncementInfo implements IEntity {

	/**
	 * 通知Id
	 */
	private int Id;
	/**
	 * 标题
	 */
	private String Title;
	/**
	 * 重要级别
	 */
	private int ImportantLevel;
	/**
	 * 内容
	 */
	private String AnnounceContent;
	/**
	 * 最后修改时间
	 */
	private Object LastUpdateTime;
	/**
	 * 最后修改人
	 */
	private int LastUpdateUser;
	/**
	 * 最后修改人名称
	 */
	private String LastUpdateUserName;
	/**
	 * 创建人
	 */
	private int CreateUser;
	/**
	 * 创建人名称
	 */
	private String CreateUserName;
	/**
	 * 创建时间
	 */
	private String CreateTime;

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		Id = id;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	/**
	 * The level is a raw int, and this class puts no range on it.
	 */
	public int getImportantLevel() {
		return ImportantLevel;
	}

	public void setImportantLevel(int importantLevel) {
		ImportantLevel = importantLevel;
	}

	public String getAnnounceContent() {
		return AnnounceContent;
	}

	public void setAnnounceContent(String announceContent) {
		AnnounceContent = announceContent;
	}

	/**
	 * Typed as Object, so whatever value was stored comes back unchanged and callers must check or
	 * cast it. CreateTime, by contrast, is a String.
	 */
	public Object getLastUpdateTime() {
		return LastUpdateTime;
	}

	public void setLastUpdateTime(Object lastUpdateTime) {
		LastUpdateTime = lastUpdateTime;
	}

	/**
	 * Holds a numeric user id. The matching name is stored separately in LastUpdateUserName and is
	 * not derived from this id.
	 */
	public int getLastUpdateUser() {
		return LastUpdateUser;
	}

	public void setLastUpdateUser(int lastUpdateUser) {
		LastUpdateUser = lastUpdateUser;
	}

	public String getLastUpdateUserName() {
		return LastUpdateUserName;
	}

	public void setLastUpdateUserName(String lastUpdateUserName) {
		LastUpdateUserName = lastUpdateUserName;
	}

	public int getCreateUser() {
		return CreateUser;
	}

	public void setCreateUser(int createUser) {
		CreateUser = createUser;
	}

	public String getCreateUserName() {
		return CreateUserName;
	}

	public void setCreateUserName(String createUserName) {
		CreateUserName = createUserName;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

}
