/*
 * Holds three Strings, L_ID, LLD_Name and L_State, with getters and setters that store and return
 * them unchanged.
 */
package com.soldatix.pms.entity;

/*************************************************
 功能描述: 【物资申领】领料人我的物资-实体类
 类名：Materials
 所属包: com.soldatix.pms.entity
 **************************************************/
public class Materials implements IEntity {
    private static final long serialVersionUID = 1L;

    private String L_ID;

    private String LLD_Name;

    /**
     * L_State is free text here. No set of allowed values is enforced, so whatever the setter
     * receives, null included, comes back from the getter.
     */
    private String L_State;

    public String getL_ID() {
        return L_ID;
    }

    public void setL_ID(String value) {
        this.L_ID = value;
    }

    public String getLLD_Name() {
        return LLD_Name;
    }

    public void setLLD_Name(String value) {
        this.LLD_Name = value;
    }

    public String getL_State() {
        return L_State;
    }

    public void setL_State(String value) {
        this.L_State = value;
    }
}
