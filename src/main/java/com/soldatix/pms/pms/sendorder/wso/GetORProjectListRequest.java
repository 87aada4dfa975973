/*
 * Request with Project_Id, Type and Name fields.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.webservice.service.WSORequest;

class GetORProjectListRequest extends WSORequest {

    public String Project_Id;
    public String Type;
    public String Name;

    /**
     * Concatenates the three fields in order. For example, "P1", "2" and null give "P12null".
     */
    @Override
    protected String getParams() {
        return Project_Id + Type + Name;
    }
}
