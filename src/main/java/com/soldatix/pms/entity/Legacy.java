/*
 * Holds one record as a plain bean: an id, the SL_Desc and LegacyInfo texts, a list of ImageItem
 * photos and an isFromLocal flag. Each is reached through a getter and setter pair with no checks
 * or derived values.
 */
package com.soldatix.pms.entity;

import java.util.ArrayList;
import java.util.List;

/*************************************************
 功能描述: 【勘察-遗留工作实体类】
 类名：Legacy
 所属包: com.soldatix.pms.entity
 **************************************************/
public class Legacy implements IEntity {
    private static final long serialVersionUID = -2927174804883327906L;
    private String Id;
    /**
     * Starts as an empty string, not null, so a new instance can be shown or concatenated before
     * setSL_Desc is called. Id and LegacyInfo have no such default and read null until set.
     */
    public String SL_Desc = "";
    public String LegacyInfo;
    //图片列表
    public List<ImageItem> LegacyPhotoList = new ArrayList<ImageItem>();
    private boolean isFromLocal = false;

    public boolean isFromLocal() {
        return isFromLocal;
    }

    public void setFromLocal(boolean isFromLocal) {
        this.isFromLocal = isFromLocal;
    }

    public String getId() {
        return Id;
    }

    public void setId(String value) {
        this.Id = value;
    }

    public String getSL_Desc() {
        return this.SL_Desc;
    }

    public void setSL_Desc(String value) {
        this.SL_Desc = value;
    }

    public String getLegacyInfo() {
        return this.LegacyInfo;
    }

    public void setLegacyInfo(String value) {
        this.LegacyInfo = value;
    }

    public List<ImageItem> getLegacyPhotoList() {
        return LegacyPhotoList;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later edits to that list show through
     * getLegacyPhotoList. Passing null replaces the empty-list default, and the getter then
     * returns null.
     */
    public void setLegacyPhotoList(List<ImageItem> legacyPhotoList) {
        this.LegacyPhotoList = legacyPhotoList;
    }

}
