/*
 * Pairs two public Strings, MX_Num and MX_Name; OwnerMaterial keeps a list of these as MXList.
 */
package com.soldatix.pms.entity;

public class MX_INFO implements IEntity {
    private static final long serialVersionUID = 7171248914907729931L;
    public String MX_Num;

    public String MX_Name;

}
