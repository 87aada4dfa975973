/*
 * Collects public String fields and an MXList of MX_INFO items. There are no methods, and every
 * field starts null.
 */
package com.soldatix.pms.entity;

import java.util.List;

public class OwnerMaterial implements IEntity {
    private static final long serialVersionUID = 4987224987824512301L;

    public String ProjectName;

    public String JFlld_ID;

    public String JFlld_Name;

    public String JFlld_State;

    public List<MX_INFO> MXList;

    public String SQDESC;

    public String SQUserTname;

    public String RKDESC;

    public String RKUserTnam;

    public String RKStore;

    public String LLUserTname;

    public String SHDESC;

}
