/*
 * Request with UserCode, WRMID, SupplementTime, SceneIDs, Remark, SignatureIDs and jdtime fields.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.webservice.service.WSORequest;

class RequestAddWorkOrderPreEducation extends WSORequest {

    public String UserCode;
    public String WRMID;
    public String SupplementTime;
    public String SceneIDs;
    public String Remark;

    public String SignatureIDs;

    public String jdtime;

    /**
     * Joins the first five fields in order. SignatureIDs and jdtime are carried but are not part
     * of the result.
     */
    @Override
    protected String getParams() {
        return UserCode + WRMID + SupplementTime + SceneIDs + Remark;
    }
}
