/*
 * Bundles public String fields with two lists of MaterialStorage, DM_S_List and DM_nonS_List.
 * Nothing here fills or checks them, and both lists start null, so readers must null-check.
 */
package com.soldatix.pms.entity;

import java.util.List;

public class Material implements IEntity {
    private static final long serialVersionUID = -3570184651418217057L;

    //是否选中
    public String CheckedResult;

    public String ProjectMsg;

    public String ProjectID;

    public String D_ID;

    public String DZCL_Name;

    public String D_DESC1;

    public String DM_IsJXSB;

    public String D_State;

    public List<MaterialStorage> DM_S_List;

    public List<MaterialStorage> DM_nonS_List;

}
