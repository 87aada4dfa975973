/*
 * Request with three string filters. Its getParams joins name, formula and then norms, so "a", "b"
 * and null give "abnull".
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.webservice.service.WSORequest;

class RequestTJ_GetWorkloadKeyList extends WSORequest {
    public String DicName;
    public String DicFormula;
    public String DicNorms;

    protected String getParams() {
        return DicName + DicFormula + DicNorms;
    }
}
