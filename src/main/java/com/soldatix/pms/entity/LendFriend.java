/*
 * Carries one row of query data as private String fields, each with a getter and setter. Nothing
 * is parsed, checked or combined, so every value, including J_SQSJ and J_ZT, stays whatever text
 * the caller or a serializer put there.
 */
package com.soldatix.pms.entity;

/*************************************************
 功能描述: 【领用文件】学员审批—查询实体类
 类名：LendFriend
 所属包: com.soldatix.pms.entity
 **************************************************/
public class LendFriend implements IEntity {
    /**
     * Fixed version number read by Java serialization when the class is Serializable. Changing it
     * makes bytes written under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 9031475786011666541L;

    /**
     * Every field starts null and stays null until its setter runs, and each getter returns the
     * stored reference unchanged.
     */
    private String Project_Code;
    private String Project_Name;
    private String TName;
    private String J_SQSJ;
    private String J_SPRTName;
    /**
     * Kept apart from J_SPRTName: setting one never touches the other. The same holds for J_SPYJ
     * versus J_SPYJ2 below, so callers must fill each one themselves.
     */
    private String J_SPR2TName;
    private String J_SFHL;
    private String J_ZT;
    private String J_ID;
    private String BProject_Name;
    private String J_SQMS;
    private String J_SPYJ;
    private String J_SPYJ2;

    /**
     * These two fields follow the same pass-through pattern as the fields above, and nothing
     * relates them to the earlier ones.
     */
    private String J_BJLGC;
    private String J_JLGC;

    public String getProject_Code() {
        return this.Project_Code;
    }

    public void setProject_Code(String value) {
        this.Project_Code = value;
    }

    public String getProject_Name() {
        return this.Project_Name;
    }

    public void setProject_Name(String value) {
        this.Project_Name = value;
    }

    public String getTName() {
        return this.TName;
    }

    public void setTName(String value) {
        this.TName = value;
    }

    public String getJ_SQSJ() {
        return this.J_SQSJ;
    }

    public void setJ_SQSJ(String value) {
        this.J_SQSJ = value;
    }

    public String getJ_SPRTName() {
        return J_SPRTName;
    }

    /**
     * Setters store the value exactly as given, so an empty string and null stay distinct for
     * whoever later reads the getter.
     */
    public void setJ_SPRTName(String j_SPRTName) {
        this.J_SPRTName = j_SPRTName;
    }

    public String getJ_SPR2TName() {
        return J_SPR2TName;
    }

    public void setJ_SPR2TName(String j_SPR2TName) {
        this.J_SPR2TName = j_SPR2TName;
    }

    public String getJ_SFHL() {
        return this.J_SFHL;
    }

    public void setJ_SFHL(String value) {
        this.J_SFHL = value;
    }

    public String getJ_ZT() {
        return this.J_ZT;
    }

    public void setJ_ZT(String value) {
        this.J_ZT = value;
    }

    public String getJ_ID() {
        return this.J_ID;
    }

    public void setJ_ID(String value) {
        this.J_ID = value;
    }

    public String getBProject_Name() {
        return BProject_Name;
    }

    public void setBProject_Name(String bProject_Name) {
        this.BProject_Name = bProject_Name;
    }

    public String getJ_SQMS() {
        return J_SQMS;
    }

    public void setJ_SQMS(String j_SQMS) {
        this.J_SQMS = j_SQMS;
    }

    public String getJ_SPYJ() {
        return J_SPYJ;
    }

    public void setJ_SPYJ(String j_SPYJ) {
        this.J_SPYJ = j_SPYJ;
    }

    public String getJ_SPYJ2() {
        return J_SPYJ2;
    }

    public void setJ_SPYJ2(String j_SPYJ2) {
        this.J_SPYJ2 = j_SPYJ2;
    }

    public String getJ_BJLGC() {
        return J_BJLGC;
    }

    public void setJ_BJLGC(String j_BJLGC) {
        this.J_BJLGC = j_BJLGC;
    }

    public String getJ_JLGC() {
        return J_JLGC;
    }

    public void setJ_JLGC(String j_JLGC) {
        this.J_JLGC = j_JLGC;
    }
}
