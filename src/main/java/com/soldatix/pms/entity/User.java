/*
 * Holds one user account: login code and password, names, role and its modules, department, site,
 * contact details, a card number and four integer flags. Every field has a plain getter and
 * setter, so values are stored exactly as given and are not validated.
 */
package com.soldatix.pms.entity;

/***
 * 人员实体对象
 * 
 */
public class User implements IEntity {

	private static final long serialVersionUID = -7455217543463514212L;
	/**
	 * 输入-账号
	 */
	private String UserCode;
	/**
	 * 角色名称
	 */
	private String RoleName;
	/**
	 * 人员名称
	 */
	private String UserName;
	/**
	 * 输入密码
	 */
	private String UserPwd;
	/**
	 * 人员名称
	 */
	private String TName;
	/**
	 * 部门名称
	 */
	private String DeptName;
	/**
	 * 驻地地址
	 */
	private String Address;
	/**
	 * 用户模块
	 */
	private String RoleModels;
	/**
	 * 入职时间
	 */
	private String CreateDate;
	/**
	 * 角色等级
	 */
	private int IsKeep;
	/**
	 * 是否在岗
	 */
	private int IsLast;
	/**
	 * 是否在线
	 */
	private int IsOnLine;
	/**
	 * 是否绑定
	 */
	private int IsBind;
	/**
	 * 邮箱
	 */
	private String Email;
	/**
	 * 电话
	 */
	private String UserPhone;
	/**
	 * 工地名称（工地code）
	 */
	private String SiteName;
	/**
	 * 项目年份
	 */
	private String Year;
	/**
	 * 序列号
	 */
	private String CardID;

	/**
	 * The year is text, so callers must parse it before comparing. As strings, years order
	 * correctly only when they have the same number of digits; for example, "999" sorts after
	 * "2000".
	 */
	public String getYear() {
		return Year;
	}

	public void setYear(String year) {
		Year = year;
	}

	public String getUserCode() {
		return UserCode;
	}

	public void setUserCode(String userCode) {
		UserCode = userCode;
	}

	public String getRoleName() {
		return RoleName;
	}

	public void setRoleName(String roleName) {
		RoleName = roleName;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

	/**
	 * Returns the password text exactly as it was stored. This class applies no encoding of its
	 * own.
	 */
	public String getUserPwd() {
		return UserPwd;
	}

	public void setUserPwd(String userPwd) {
		UserPwd = userPwd;
	}

	/**
	 * TName and UserName are separate fields even though their field comments match. Setting one
	 * leaves the other untouched.
	 */
	public String getTName() {
		return TName;
	}

	public void setTName(String tName) {
		TName = tName;
	}

	public String getDeptName() {
		return DeptName;
	}

	public void setDeptName(String deptName) {
		DeptName = deptName;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public String getRoleModels() {
		return RoleModels;
	}

	public void setRoleModels(String roleModels) {
		RoleModels = roleModels;
	}

	public String getCreateDate() {
		return CreateDate;
	}

	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}

	/**
	 * The four flags are ints, so an unset flag reads 0. Which other values are allowed is not
	 * fixed here.
	 */
	public int getIsKeep() {
		return IsKeep;
	}

	public void setIsKeep(int isKeep) {
		IsKeep = isKeep;
	}

	public int getIsLast() {
		return IsLast;
	}

	public void setIsLast(int isLast) {
		IsLast = isLast;
	}

	public int getIsOnLine() {
		return IsOnLine;
	}

	public void setIsOnLine(int isOnLine) {
		IsOnLine = isOnLine;
	}

	public int getIsBind() {
		return IsBind;
	}

	public void setIsBind(int isBind) {
		IsBind = isBind;
	}

	public String getEmail() {
		return Email;
	}

	public void setEmail(String email) {
		this.Email = email;
	}

	public String getUserPhone() {
		return UserPhone;
	}

	public void setUserPhone(String phone) {
		this.UserPhone = phone;
	}

	/**
	 * A plain String, with no link to any Site object. By its comment, it may hold either a site
	 * name or a site code.
	 */
	public String getSiteName() {
		return SiteName;
	}

	public void setSiteName(String siteName) {
		SiteName = siteName;
	}

	public String getCardID() {
		return CardID;
	}

	public void setCardID(String cardID) {
		CardID = cardID;
	}
}
