/*
 * Holds seven String fields, M_ID, M_Name, M_MType, LM_MType, LM_Num1, LM_Num2 and K_KC1, each
 * with a plain getter and setter. It is the element type of MaterialDetails.M_List.
 */
package com.soldatix.pms.entity;

/*************************************************
 功能描述: 【物资模块】设备管理-修改领料单实体类
 类名：MaterialNameSpec
 所属包: com.soldatix.pms.entity
 **************************************************/
public class MaterialNameSpec implements IEntity {
    /**
     * Version fixed at 1L for Java serialization; the value is scoped to this class alone.
     */
    private static final long serialVersionUID = 1L;

    private String M_ID;

    private String M_Name;

    /**
     * LM_MType and M_MType are separate fields. Setting one never updates the other, so a caller
     * wanting both must set both.
     */
    private String LM_MType;

    private String M_MType;

    /**
     * LM_Num1, LM_Num2 and K_KC1 are Strings. Comparing or summing them requires the caller to
     * parse the text, and any value is accepted.
     */
    private String LM_Num1;

    private String LM_Num2;

    private String K_KC1;

    public String getM_MType() {
        return M_MType;
    }

    public void setM_MType(String value) {
        this.M_MType = value;
    }

    public String getK_KC1() {
        return K_KC1;
    }

    public void setK_KC1(String value) {
        this.K_KC1 = value;
    }

    public String getLM_MType() {
        return LM_MType;
    }

    public void setLM_MType(String value) {
        this.LM_MType = value;
    }

    public String getLM_Num2() {
        return LM_Num2;
    }

    public void setLM_Num2(String value) {
        this.LM_Num2 = value;
    }

    public String getM_ID() {
        return M_ID;
    }

    public void setM_ID(String value) {
        this.M_ID = value;
    }

    public String getM_Name() {
        return M_Name;
    }

    public void setM_Name(String value) {
        this.M_Name = value;
    }

    public String getLM_Num1() {
        return LM_Num1;
    }

    public void setLM_Num1(String value) {
        this.LM_Num1 = value;
    }
}
