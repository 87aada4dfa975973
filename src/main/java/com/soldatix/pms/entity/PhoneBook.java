/*
 * Holds one record as eleven private Strings with pass-through getters and setters. Nothing here
 * fills PinYin or firstName from A_UserName, so they stay null unless set.
 */
package com.soldatix.pms.entity;

/*************************************************
 功能描述: 【公共模块】电话簿-实体类
 类名：PhoneBook
 所属包: com.soldatix.pms.entity
 **************************************************/
public class PhoneBook implements IEntity {
    /**
     * Fixed version number for Java serialization; changing it stops previously serialized
     * instances from loading.
     */
    private static final long serialVersionUID = 8842733925514595416L;
    private String ACode;

    private String A_UserName;

    private String A_Unit;

    /**
     * Phone values are stored as text, so leading zeros or separators are kept exactly as
     * supplied.
     */
    private String A_Phone;

    private String A_OfficePhone;

    private String A_OtherPhone1;

    private String A_Email;

    private String PinYin;

    /**
     * These three fields use lower-case names unlike the rest. A serializer that matches by field
     * name therefore expects the keys userId, type and firstName.
     */
    private String userId;

    private String type;

    private String firstName;

    public String getACode() {
        return ACode;
    }

    public void setACode(String value) {
        this.ACode = value;
    }

    public String getA_UserName() {
        return A_UserName;
    }

    public void setA_UserName(String value) {
        this.A_UserName = value;
    }

    public String getA_Unit() {
        return A_Unit;
    }

    public void setA_Unit(String value) {
        this.A_Unit = value;
    }

    public String getA_Phone() {
        return A_Phone;
    }

    public void setA_Phone(String value) {
        this.A_Phone = value;
    }

    public String getA_OfficePhone() {
        return A_OfficePhone;
    }

    public void setA_OfficePhone(String value) {
        this.A_OfficePhone = value;
    }

    public String getA_OtherPhone1() {
        return A_OtherPhone1;
    }

    public void setA_OtherPhone1(String value) {
        this.A_OtherPhone1 = value;
    }

    public String getA_Email() {
        return A_Email;
    }

    public void setA_Email(String value) {
        this.A_Email = value;
    }

    public String getPinYin() {
        return PinYin;
    }

    public void setPinYin(String value) {
        this.PinYin = value;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getType() {
        return type;
    }

    /**
     * A plain String, with no check that it belongs to any fixed set of values.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }
}
