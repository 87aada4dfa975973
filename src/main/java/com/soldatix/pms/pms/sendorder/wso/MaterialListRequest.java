/*
 * Request with Project_Id, StorageId and DeviceName fields.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.webservice.service.WSORequest;

class MaterialListRequest extends WSORequest {

    public String Project_Id;
    public String StorageId;
    public String DeviceName;

    /**
     * Returns the three values joined in declaration order with no separator.
     */
    @Override
    protected String getParams() {
        return Project_Id + StorageId + DeviceName;
    }

}
