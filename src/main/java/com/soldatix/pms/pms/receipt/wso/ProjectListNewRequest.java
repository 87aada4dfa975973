/*
 * Request that declares its own string paging fields, defaulting to page "1" and size "1000". Its
 * getParams joins user, year, province, keyword, page and size, so "u", "y", "p" and "k" with the
 * defaults give "uypk11000".
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.webservice.service.WSORequest;

class ProjectListNewRequest extends WSORequest {
    public String CurrentPage = "1";   //当前页
    public String PageSize = "1000";   //PageSize
    public String UserCode; //用户代码
    public String Project_Year;
    public String Project_Province;
    public String Project_Name; //关键字

    protected String getParams() {
        return UserCode + Project_Year+ Project_Province+Project_Name + CurrentPage + PageSize;

    }
}
