/*
 * Team entry holding a name, a UserCode and an isSelect flag that defaults to false.
 */
package com.soldatix.pms.pms.sendorder.bean;

public class TeamBean {

    public String name;
    public String UserCode;
    public boolean isSelect;
}
