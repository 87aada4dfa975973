/*
 * Holds one enterprise's profile: its code, id, name, details, user count, and the app logo, app
 * name and domain, plus three extension strings. Every field is a public String with a matching
 * getter and setter, so it can be read or written either directly or through the accessors.
 */
package com.soldatix.pms.entity;

/**
 * 企业信息
 */
public class EntInfo implements IEntity {

	/**
	 * Fixes the serialized form's version, since IEntity extends Serializable.
	 */
	private static final long serialVersionUID = -2695593809552808923L;

	public EntInfo() {
		super();
	}

	/**
	 * 企业编码
	 */
	public String ENT_CODE;

	/**
	 * 企业ID
	 */
	public String ENT_ID;

	/**
	 * 企业名称
	 */
	public String ENT_NAME;

	/**
	 * 企业信息
	 */
	public String ENT_DETAIL;

	/**
	 * 企业用户数
	 */
	public String ENT_USERS;

	/**
	 * 企业APPLogo
	 */
	public String ENT_APP_LOGO;

	/**
	 * 企业App名称
	 */
	public String ENT_APP_NAME;

	/**
	 * 企业App域名
	 */
	public String ENT_APP_DOMAIN;

	/**
	 * The three extension slots have no fixed meaning in this class, and whatever string is stored
	 * is returned as is.
	 */
	public String ENT_APP_EXT1;

	public String ENT_APP_EXT2;

	public String ENT_APP_EXT3;

	public String getENT_CODE() {
		return ENT_CODE;
	}

	public void setENT_CODE(String eNT_CODE) {
		ENT_CODE = eNT_CODE;
	}

	public String getENT_ID() {
		return ENT_ID;
	}

	public void setENT_ID(String eNT_ID) {
		ENT_ID = eNT_ID;
	}

	public String getENT_NAME() {
		return ENT_NAME;
	}

	public void setENT_NAME(String eNT_NAME) {
		ENT_NAME = eNT_NAME;
	}

	public String getENT_DETAIL() {
		return ENT_DETAIL;
	}

	public void setENT_DETAIL(String eNT_DETAIL) {
		ENT_DETAIL = eNT_DETAIL;
	}

	/**
	 * The user count is a String, so numeric use needs parsing. A non-numeric value fails at that
	 * parse, not when it is stored here.
	 */
	public String getENT_USERS() {
		return ENT_USERS;
	}

	public void setENT_USERS(String eNT_USERS) {
		ENT_USERS = eNT_USERS;
	}

	public String getENT_APP_LOGO() {
		return ENT_APP_LOGO;
	}

	public void setENT_APP_LOGO(String eNT_APP_LOGO) {
		ENT_APP_LOGO = eNT_APP_LOGO;
	}

	public String getENT_APP_NAME() {
		return ENT_APP_NAME;
	}

	public void setENT_APP_NAME(String eNT_APP_NAME) {
		ENT_APP_NAME = eNT_APP_NAME;
	}

	public String getENT_APP_DOMAIN() {
		return ENT_APP_DOMAIN;
	}

	public void setENT_APP_DOMAIN(String eNT_APP_DOMAIN) {
		ENT_APP_DOMAIN = eNT_APP_DOMAIN;
	}

	public String getENT_APP_EXT1() {
		return ENT_APP_EXT1;
	}

	public void setENT_APP_EXT1(String eNT_APP_EXT1) {
		ENT_APP_EXT1 = eNT_APP_EXT1;
	}

	public String getENT_APP_EXT2() {
		return ENT_APP_EXT2;
	}

	public void setENT_APP_EXT2(String eNT_APP_EXT2) {
		ENT_APP_EXT2 = eNT_APP_EXT2;
	}

	public String getENT_APP_EXT3() {
		return ENT_APP_EXT3;
	}

	public void setENT_APP_EXT3(String eNT_APP_EXT3) {
		ENT_APP_EXT3 = eNT_APP_EXT3;
	}

}
