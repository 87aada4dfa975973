/*
 * Holds one hazard entry as seven Strings: HazardId, SceneId with SceneName, MajorId with
 * MajorCategory, HazardContent and ControlMeasure. It implements Serializable, and since every
 * field is a String, Java serialization can write it whole. Accessors store and return values
 * unchanged; nothing checks that SceneId and SceneName refer to the same scene, or that MajorId
 * matches MajorCategory.
 */
package com.soldatix.pms.pms.sendorder.bean;

import java.io.Serializable;

public class SafetyRisksHazardBean implements Serializable {

    private String HazardId;
    private String SceneId;
    private String MajorId;
    private String MajorCategory;
    private String SceneName;
    private String HazardContent;
    private String ControlMeasure;

    public String getHazardId() {
        return HazardId;
    }

    public void setHazardId(String HazardId) {
        this.HazardId = HazardId;
    }

    public String getSceneId() {
        return SceneId;
    }

    public void setSceneId(String SceneId) {
        this.SceneId = SceneId;
    }

    public String getMajorId() {
        return MajorId;
    }

    public void setMajorId(String MajorId) {
        this.MajorId = MajorId;
    }

    public String getMajorCategory() {
        return MajorCategory;
    }

    public void setMajorCategory(String MajorCategory) {
        this.MajorCategory = MajorCategory;
    }

    public String getSceneName() {
        return SceneName;
    }

    public void setSceneName(String SceneName) {
        this.SceneName = SceneName;
    }

    public String getHazardContent() {
        return HazardContent;
    }

    public void setHazardContent(String HazardContent) {
        this.HazardContent = HazardContent;
    }

    /**
     * Like every field here, ControlMeasure reads as null until its setter is called.
     */
    public String getControlMeasure() {
        return ControlMeasure;
    }

    public void setControlMeasure(String ControlMeasure) {
        this.ControlMeasure = ControlMeasure;
    }
}
