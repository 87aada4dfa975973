/*
 * IEntity record holding TName, StatusContent, SubmitTime and Remarks as public strings.
 */
package com.soldatix.pms.pms.sendorder.bean;

import com.soldatix.pms.entity.IEntity;

public class WFListBean implements IEntity{

    public String TName;
    public String StatusContent;
    public String SubmitTime;
    public String Remarks;
}
