/*
 * Request whose getParams joins Project_Id and then Type, so "7" and "A" give "7A". Name is not
 * included.
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.webservice.service.WSORequest;

/**
 * 请求实体类
 */
class GetORProjectListRequest extends WSORequest {
    public String Project_Id;
    public String Name;
    public String Type;

    protected String getParams() {
        return Project_Id+Type;
    }
}
