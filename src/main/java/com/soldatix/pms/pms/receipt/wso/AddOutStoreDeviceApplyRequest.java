/*
 * Request carrying a work-record id and a device list. Its getParams returns WorkRecordMainID
 * alone, without DeviceList.
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.webservice.service.WSORequest;

/**
 * 请求实体类
 */
class AddOutStoreDeviceApplyRequest extends WSORequest {
    public String WorkRecordMainID;
    public String DeviceList;

    protected String getParams() {
        return WorkRecordMainID;
    }
}
