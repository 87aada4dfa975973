/*
 * Serializable row of workload data and the payload type of ResponseGetWorkloadList. Most fields
 * are strings that start as null. PGisvalue and JGisvalue start at 0, and isSelect starts false
 * for every new row.
 */
package com.soldatix.pms.pms.receipt.bean;

import java.io.Serializable;

public class WorkloadListBean implements Serializable{
    public String QuotaCode;
    public String QuotaName;
    public String Workload;
    public String DicName;
    public String DicNorms;
    public String DicFormula;
    public String DicUnit;
    public String ID;
    public String WRMID;
    public String Num1;
    public String Num2;
    public String Coefficient;
    public String QuotaID;
    public String ROWNUM;
    public int PGisvalue;
    public int JGisvalue;
    public String PGresult;
    public String PGworkday;
    public String JGresult;
    public String JGworkday;
    public boolean isSelect = false;
}
