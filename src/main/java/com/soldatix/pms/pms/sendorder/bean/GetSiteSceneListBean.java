/*
 * Holds three strings, ID, SceneName and Type, behind plain accessors that store and return values
 * unchanged with no checks; unset fields read as null.
 */
package com.soldatix.pms.pms.sendorder.bean;

public class GetSiteSceneListBean {

    private String ID;
    private String SceneName;
    private String Type;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getSceneName() {
        return SceneName;
    }

    public void setSceneName(String SceneName) {
        this.SceneName = SceneName;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }
}
