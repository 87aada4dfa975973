/*
 * Site record that SiteAdapter shows by Site_Name, drawing its checkbox from isSelect. The
 * constructor leaves Site_Code null.
 */
package com.soldatix.pms.pms.receipt.bean;

public class GetORSiteListBean {

    public boolean isSelect = false;
    public String ID;
    public String Site_Name;
    public String Site_Code;

    public GetORSiteListBean(String ID, String siteName) {
        this.ID = ID;
        this.Site_Name = siteName;
    }

}
