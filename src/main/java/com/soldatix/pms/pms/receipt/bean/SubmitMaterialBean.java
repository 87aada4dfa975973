/*
 * Carries one material row to submit: its ID, the quantity used and the waste quantity, all as
 * text.
 */
package com.soldatix.pms.pms.receipt.bean;

public class SubmitMaterialBean {
    private String ID;
    /**
     * The defaults differ: an untouched row sends an empty used quantity but a waste quantity of
     * "0".
     */
    private String UseNum = "";//使用数量
    private String WasteMaterials = "0";//废料数量

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getUseNum() {
        return UseNum;
    }

    public void setUseNum(String useNum) {
        UseNum = useNum;
    }

    public String getWasteMaterials() {
        return WasteMaterials;
    }

    public void setWasteMaterials(String wasteMaterials) {
        WasteMaterials = wasteMaterials;
    }
}
