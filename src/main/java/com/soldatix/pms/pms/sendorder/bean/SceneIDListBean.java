/*
 * Pairs a SceneID with a Type string. Both are set through the constructor and can be replaced by
 * the setters.
 */
package com.soldatix.pms.pms.sendorder.bean;

public class SceneIDListBean {
    private String SceneID;
    private String Type;

    /**
     * Declaring this constructor means Java adds no no-argument one, so every instance needs both
     * values.
     */
    public SceneIDListBean(String sceneID, String type) {
        SceneID = sceneID;
        Type = type;
    }

    public String getSceneID() {
        return SceneID;
    }

    public void setSceneID(String sceneID) {
        SceneID = sceneID;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }
}
