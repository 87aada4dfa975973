/*
 * Request whose getParams joins ID, AssessUser, AssessContent and AssessList in declaration order,
 * so "1", "u", "c" and "l" give "1ucl".
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.webservice.service.WSORequest;

class RequestWSOAddEvaluate extends WSORequest {
    public String ID;
    public String AssessUser;
    public String AssessContent;
    public String AssessList;
    protected String getParams() {
        return ID + AssessUser + AssessContent + AssessList;
    }
}
