/*
 * Holds L_ID, L_PID, L_P_Name and CheckedResult as Strings, plus a list of MaterialSite and a list
 * of MaterialNameSpec. Each is behind a getter and setter that pass values through unchanged.
 */
package com.soldatix.pms.entity;

import java.util.List;

/*************************************************
 功能描述: 【物资模块】设备管理-修改领料单实体类
 类名：MaterialDetails
 所属包: com.soldatix.pms.entity
 **************************************************/
public class MaterialDetails implements IEntity{
    /**
     * Version fixed at 1L. Java serialization compares it per class, so other classes using the
     * same value do not clash with this one.
     */
    private static final long serialVersionUID = 1L;

    private String L_ID;

    private String L_PID;

    private String L_P_Name;

    /**
     * Held as a String, not a boolean, so whatever text the caller sets is returned as is, with no
     * mapping to true or false.
     */
    private String CheckedResult;

    /**
     * SiteList and M_List start null. Their setters store the given list object itself, so later
     * edits by the caller show through the getters.
     */
    private List<MaterialSite> SiteList;

    private List<MaterialNameSpec> M_List;

    public String getL_ID() {
        return L_ID;
    }

    public void setL_ID(String value) {
        this.L_ID = value;
    }

    public String getL_PID() {
        return L_PID;
    }

    public void setL_PID(String value) {
        this.L_PID = value;
    }

    public String getL_P_Name() {
        return L_P_Name;
    }

    public void setL_P_Name(String value) {
        this.L_P_Name = value;
    }

    public String getCheckedResult() {
        return CheckedResult;
    }

    public void setCheckedResult(String value) {
        this.CheckedResult = value;
    }

    public List<MaterialSite> getSiteList() {
        return SiteList;
    }

    public void setSiteList(List<MaterialSite> value) {
        this.SiteList = value;
    }

    public List<MaterialNameSpec> getM_List() {
        return M_List;
    }

    public void setM_List(List<MaterialNameSpec> value) {
        this.M_List = value;
    }
}
