/*
 * Carries one result row with string ID, Type and Name plus loosely typed Bidprice,
 * Cooperationprice, Province and City values, each read and written through a plain getter and
 * setter.
 */
package com.soldatix.pms.pms.report.bean;

public class AddSiteCountySceneLisBean {
    private String ID;

    private String Type;
    private String Name;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public Object getBidprice() {
        return Bidprice;
    }

    public void setBidprice(Object bidprice) {
        Bidprice = bidprice;
    }

    public Object getCooperationprice() {
        return Cooperationprice;
    }

    public void setCooperationprice(Object cooperationprice) {
        Cooperationprice = cooperationprice;
    }

    public Object getProvince() {
        return Province;
    }

    public void setProvince(Object province) {
        Province = province;
    }

    public Object getCity() {
        return City;
    }

    public void setCity(Object city) {
        City = city;
    }

    /**
     * These are typed as Object, so callers must check the runtime type before using them as
     * numbers or text.
     */
    private Object Bidprice;
    private Object Cooperationprice;
    private Object Province;
    private Object City;


    /**
     * Sets only ID and Name; Type and the four Object fields stay null until their setters run.
     */
    public AddSiteCountySceneLisBean(String ID, String name) {
        this.ID = ID;
        Name = name;
    }
}
