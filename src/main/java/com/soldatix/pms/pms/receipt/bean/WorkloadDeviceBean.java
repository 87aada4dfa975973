/*
 * Serializable record of public String fields that describe one machine entry tied to a quota.
 * Nothing is initialised, so every field stays null until a caller assigns it.
 */
package com.soldatix.pms.pms.receipt.bean;

import java.io.Serializable;

public class WorkloadDeviceBean implements Serializable{
    public String QuotaCode;
    public String QuotaName;
    public String QuotaID;
    public String WRMID;
    public String MachiName;
    public String MachiType;
    public String MachiUnit;
    public String MachiCost;
    public String MachiCode;
    public String MachiNumber;
    public String MachiID;
    public String MachiModel;
    public String MachiNum;
    public String IsValue;
    public String Coefficient;
    public String Workload;
}
