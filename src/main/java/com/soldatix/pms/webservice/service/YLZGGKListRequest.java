/*
 * Request for a paged list queried by user code, type and year, with 20 items per page by default.
 */
package com.soldatix.pms.webservice.service;

class YLZGGKListRequest extends WSORequest {
    public  String UserCode;
    public  int PageIndex;
    public  int PageSize=20;
    public  String sType;
    public  String projectYear;

    @Override
    protected String getParams() {
        // The key input is projectYear, sType, UserCode, PageSize and PageIndex joined in that
        // order. For example, "y", "A", "u1", 20 and 1 give "yAu1201", and a null field appears as
        // "null".
        return projectYear+sType+UserCode + PageSize + PageIndex;
    }
}
