/*
 * Scene record whose constructor fills only ID and Name. SceneAdapter shows Name, and the other
 * four fields stay null unless assigned.
 */
package com.soldatix.pms.pms.receipt.bean;

public class GetORConstructionSceneListBean {

    public String ID;
    public String Name;
    public String Province;
    public String City;
    public String Cooperationprice;
    public String Bidprice;

    public GetORConstructionSceneListBean(String id, String name){
        this.ID = id;
        this.Name = name;
    }
}
