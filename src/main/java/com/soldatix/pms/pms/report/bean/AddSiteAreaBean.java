/*
 * Holds a single public Name string, set through the constructor.
 */
package com.soldatix.pms.pms.report.bean;

public class AddSiteAreaBean {
    public AddSiteAreaBean(String name) {
        Name = name;
    }

    public String Name;


}
