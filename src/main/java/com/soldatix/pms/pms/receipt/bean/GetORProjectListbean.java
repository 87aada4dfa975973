/*
 * Project record with public fields and an isSelect flag that starts false.
 */
package com.soldatix.pms.pms.receipt.bean;

public class GetORProjectListbean {

    public String ID;
    public String Project_Name;
    public String Province;
    public String City;
    public String Project_Type;
    public String Operators;
    public boolean isSelect;
}
