/*
 * Groups one entry's data: string fields, an int D_State and three lists of nested entities
 * (LogsMember, Car, LogsWorkload). Most fields are public and also have getter/setter pairs. D_ID,
 * D_PID, D_SID, P_Name and S_Name are reached only as public fields, and P_AccountType only
 * through its accessors.
 */
package com.soldatix.pms.entity;

import java.util.List;

/*************************************************
 功能描述: 【日志模块】实体类
 类名：Logs
 所属包: com.soldatix.pms.entity
 **************************************************/
public class Logs implements IEntity {

    private static final long serialVersionUID = -8028346377282833601L;

    public String D_ID;

    public String D_PID;

    public String D_SID;

    public String Log_Name;

    public String P_Name;

    public String S_Name;

    public String D_RQ;

    public String D_TQ;

    /**
     * Primitive int, so an unset state reads 0 rather than null. Code looking for a missing state
     * cannot tell it from an explicit 0.
     */
    public int D_State;

    public String D_UID;

    /**
     * The list fields D_DY_List, D_CL and DZGZL_List start null rather than empty. Callers must
     * null-check them before iterating.
     */
    public List<LogsMember> D_DY_List;

    public List<Car> D_CL;

    public String D_WXY;

    public String D_HJYS;

    public String D_YLWT;

    public String D_GTFK;

    public String D_CLXC;

    public String D_CLFY;

    public List<LogsWorkload> DZGZL_List;

    private String P_AccountType;

    public int getD_State() {
        return D_State;
    }

    public void setD_State(int D_State) {
        this.D_State = D_State;
    }

    public String getD_RQ() {
        return D_RQ;
    }

    public void setD_RQ(String value) {
        this.D_RQ = value;
    }

    public String getD_TQ() {
        return D_TQ;
    }

    public void setD_TQ(String value) {
        this.D_TQ = value;
    }

    public String getD_UID() {
        return D_UID;
    }

    public void setD_UID(String value) {
        this.D_UID = value;
    }

    public List<LogsMember> getD_DY_List() {
        return D_DY_List;
    }

    /**
     * List setters keep the caller's list object rather than copying it. Later additions or
     * removals on that list are therefore visible through this entity.
     */
    public void setD_DY_List(List<LogsMember> d_DY_List) {
        this.D_DY_List = d_DY_List;
    }

    public List<Car> getD_CL() {
        return D_CL;
    }

    public void setD_CL(List<Car> d_CL) {
        this.D_CL = d_CL;
    }

    public String getD_WXY() {
        return D_WXY;
    }

    public void setD_WXY(String d_WXY) {
        this.D_WXY = d_WXY;
    }

    public String getD_HJYS() {
        return D_HJYS;
    }

    public void setD_HJYS(String d_HJYS) {
        this.D_HJYS = d_HJYS;
    }

    public String getD_YLWT() {
        return D_YLWT;
    }

    public void setD_YLWT(String d_YLWT) {
        this.D_YLWT = d_YLWT;
    }

    public String getD_GTFK() {
        return D_GTFK;
    }

    public void setD_GTFK(String d_GTFK) {
        this.D_GTFK = d_GTFK;
    }

    public String getD_CLXC() {
        return D_CLXC;
    }

    public void setD_CLXC(String d_CLXC) {
        this.D_CLXC = d_CLXC;
    }

    public String getD_CLFY() {
        return D_CLFY;
    }

    public void setD_CLFY(String d_CLFY) {
        this.D_CLFY = d_CLFY;
    }

    public List<LogsWorkload> getDZGZL_List() {
        return DZGZL_List;
    }

    public void setDZGZL_List(List<LogsWorkload> d_ZGZL_List) {
        this.DZGZL_List = d_ZGZL_List;
    }

    public String getLog_Name() {
        return Log_Name;
    }

    public void setLog_Name(String log_Name) {
        // Assigns without this because the parameter differs from the field in case (log_Name
        // versus Log_Name). Renaming the parameter to match the field would turn this into a
        // self-assignment.
        Log_Name = log_Name;
    }

    public String getP_AccountType() {
        return P_AccountType;
    }

    public void setP_AccountType(String p_AccountType) {
        this.P_AccountType = p_AccountType;
    }
}
