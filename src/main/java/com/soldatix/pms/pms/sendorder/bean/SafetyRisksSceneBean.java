/*
 * Serializable holder for one scene: its SceneId and SceneName, plus a MajorId field with the same
 * name and type as the one in SafetyRisksMajorBean. All three are null until set.
 */
package com.soldatix.pms.pms.sendorder.bean;

import java.io.Serializable;

public class SafetyRisksSceneBean implements Serializable{
    private String SceneId;
    private String SceneName;
    private String MajorId;

    public String getSceneId() {
        return SceneId;
    }

    public void setSceneId(String sceneId) {
        SceneId = sceneId;
    }

    public String getSceneName() {
        return SceneName;
    }

    public void setSceneName(String sceneName) {
        SceneName = sceneName;
    }

    public String getMajorId() {
        return MajorId;
    }

    public void setMajorId(String majorId) {
        MajorId = majorId;
    }
}
