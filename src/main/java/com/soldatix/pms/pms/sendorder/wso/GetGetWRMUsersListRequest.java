/*
 * Request with type, UserCode, ProjectID and Name fields.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.webservice.service.WSORequest;

class GetGetWRMUsersListRequest extends WSORequest {

    public String type;
    public String UserCode;
    public String ProjectID;
    public String Name;

    /**
     * Joins the four fields with no separator, and a null field appears in the result as the text
     * null.
     */
    @Override
    protected String getParams() {
        return type + UserCode + ProjectID + Name;
    }
}
