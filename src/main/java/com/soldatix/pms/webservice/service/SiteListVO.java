/*
 * Plain holder for one site row: site and project names, ids and a title.
 */
package com.soldatix.pms.webservice.service;

class SiteListVO {
    public String Site_Name;
    public String Project_Name;
    public String Site_ID;
    public String Project_Id;
    public String SiteTitle;
}
