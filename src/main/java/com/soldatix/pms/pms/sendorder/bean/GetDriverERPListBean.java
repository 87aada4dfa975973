/*
 * Public-field record of an id, plate number, depart code and selection flag.
 */
package com.soldatix.pms.pms.sendorder.bean;

public class GetDriverERPListBean {

    public String id;
    public String plateNumber;
    public String departCode;

    public boolean isSelect;
}
