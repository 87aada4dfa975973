/*
 * Serializable holder for three string lists and the data type of ResponseGetWorkloadKeyList. Each
 * setter stores the list reference it receives, and each getter returns that same reference. All
 * three lists are null until they are set.
 */
package com.soldatix.pms.pms.receipt.bean;

import java.io.Serializable;
import java.util.List;

public class WorkloadKeyListBean implements Serializable{
    private List<String> DicNameList;
    private List<String> DicFormulaList;
    private List<String> DicNormsList;

    public List<String> getDicNameList() {
        return DicNameList;
    }

    public void setDicNameList(List<String> dicNameList) {
        DicNameList = dicNameList;
    }

    public List<String> getDicFormulaList() {
        return DicFormulaList;
    }

    public void setDicFormulaList(List<String> dicFormulaList) {
        DicFormulaList = dicFormulaList;
    }

    public List<String> getDicNormsList() {
        return DicNormsList;
    }

    public void setDicNormsList(List<String> dicNormsList) {
        DicNormsList = dicNormsList;
    }
}
