/*
 * Paged site-list request. getParams joins UserCode, Project_Id, SType, Type, Site_Name,
 * CurrentPage and PageSize, in that order, into the string that gets signed.
 */
package com.soldatix.pms.webservice.service;

class SiteListRequest extends WSOPageRequest {

    public String UserCode;
    public String SType;
    public String Project_Id;
    public String Site_Name;
    public int Type;

    SiteListRequest() {
        // Type starts at 0, so an unset type still adds "0" to the signed string.
        Type = 0;
    }

    @Override
    protected String getParams() {
        return UserCode + Project_Id + SType + Type + Site_Name + CurrentPage
                + PageSize;
    }
}
