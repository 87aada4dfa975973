/*
 * Holds one assessment item: an ID, a dictionary name and an integer score.
 */
package com.soldatix.pms.pms.receipt.bean;

public class AssessItemListBean {
    /**
     * Starts at 5, so an item whose score is never set reports 5 rather than 0.
     */
    private int Fraction = 5;
    private String ID;
    private String DictName;


    public int getFraction() { return Fraction;}

    public void setFraction(int fraction) {  Fraction = fraction;}

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getDictName() {
        return DictName;
    }

    public void setDictName(String dictName) {
        DictName = dictName;
    }
}
