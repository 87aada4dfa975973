/*
 * Serializable holder for one workload entry. The no-argument constructor leaves Workload at "0".
 * The five-argument constructor assigns every field, so passing null for workload replaces that
 * default.
 */
package com.soldatix.pms.pms.receipt.bean;

import java.io.Serializable;

public class WorkloadBean implements Serializable{
     public String QuotaID;
     public String DicName;
     public String DicNorms;
     public String DicFormula;
     public String Workload = "0";
    public WorkloadBean() {
    }

    public WorkloadBean(String quotaID, String dicName, String dicNorms, String dicFormula, String workload) {
        QuotaID = quotaID;
        DicName = dicName;
        DicNorms = dicNorms;
        DicFormula = dicFormula;
        Workload = workload;
    }
}
