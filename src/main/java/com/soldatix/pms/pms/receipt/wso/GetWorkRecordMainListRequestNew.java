/*
 * Request with two public string fields and no getParams override of its own.
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.webservice.service.WSORequest;

/**
 * 请求实体类
 */
class GetWorkRecordMainListRequestNew extends WSORequest {
    public String UserCode;
    public String wmid;
}
