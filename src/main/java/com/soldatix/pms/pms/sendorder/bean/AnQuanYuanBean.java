/*
 * Mutable holder of a person name, user code and selection flag.
 */
package com.soldatix.pms.pms.sendorder.bean;

//安全员
public class AnQuanYuanBean {

    public String PersonName;
    public String pmusercode;
    public boolean isSelect;

}
