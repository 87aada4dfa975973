/*
 * Holds one record returned by the list service. It carries creator, department and flow status
 * details, plus nine image URL slots that line up with the Image1 to Image9 fields of the save
 * request.
 */
package com.soldatix.pms.pms.linshiruku.bean;

public class LinShiRuKuBean {
    public long ID;
    public long CreatePerson;
    public String CreateTime;
    public String Remarks;
    public int FlowStatus;
    public String FlowStatusDesc;
    public String CreatePersonName;
    public String ISACode;
    public long DeptCode;
    public String DeptName;
    public String Image1;
    public String Image2;
    public String Image3;
    public String Image4;
    public String Image5;
    public String Image6;
    public String Image7;
    public String Image8;
    public String Image9;
}
