/*
 * Pairs a SiteID with a SiteName, both Strings behind plain accessors. MaterialDetails keeps a
 * list of these as SiteList.
 */
package com.soldatix.pms.entity;

/*************************************************
 功能描述: 【物资模块】设备管理-修改领料单实体类
 类名：MaterialSite
 所属包: com.soldatix.pms.entity
 **************************************************/
public class MaterialSite implements IEntity {
    private static final long serialVersionUID = 1L;

    /**
     * Both fields start null, and nothing ties the name to the id, so callers must set them
     * together.
     */
    private String SiteID;

    private String SiteName;

    public String getSiteID() {
        return SiteID;
    }

    public void setSiteID(String value) {
        this.SiteID = value;
    }

    public String getSiteName() {
        return SiteName;
    }

    public void setSiteName(String value) {
        this.SiteName = value;
    }

}
