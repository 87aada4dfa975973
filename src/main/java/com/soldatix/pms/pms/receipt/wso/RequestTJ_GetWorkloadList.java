/*
 * Same three filters as RequestTJ_GetWorkloadKeyList, plus paging that defaults to size 500 and
 * page 1. Its getParams appends the size before the page, so "a", "b" and "c" give "abc5001".
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.webservice.service.WSORequest;

class RequestTJ_GetWorkloadList extends WSORequest {
    public String DicName;
    public String DicFormula;
    public String DicNorms;
    public int PageSize = 500;
    public int CurrentPage = 1;

    protected String getParams() {
        return DicName + DicFormula + DicNorms + PageSize + CurrentPage;
    }
}
