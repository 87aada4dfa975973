/*
 * Pairs an item with its score as text, both set only through the constructor.
 */
package com.soldatix.pms.pms.receipt.bean;

public class AssessListBean {
    private String Fraction;
    private String Item;

    public AssessListBean(String item, String fraction) {
        Item = item;
        Fraction = fraction;
    }
}
