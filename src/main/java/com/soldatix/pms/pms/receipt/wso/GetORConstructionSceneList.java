/*
 * Request filtering by its six public string fields. Its getParams joins them with Type moved
 * last. For example, Project_Id "1", Province "a", City "b", Operators "c", Project_Type "d" and
 * Type "T" give "1abcdT".
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.webservice.service.WSORequest;

/**
 * 请求实体类
 */
class GetORConstructionSceneList extends WSORequest {
    public String Project_Id;
    public String Type;
    public String Province;
    public String City;
    public String Operators;
    public String Project_Type;

    protected String getParams() {
        return Project_Id + Province + City + Operators + Project_Type + Type;
    }
}
