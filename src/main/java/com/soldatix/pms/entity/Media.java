/*
 * Describes one media item by a String Id and Value, an int Type meant to hold TYPE_IMAGE or
 * TYPE_VIDEO, and an int Tag, all behind plain accessors.
 */
package com.soldatix.pms.entity;

/*************************************************
 功能描述: 【公共】语音图片实体
 类名：Media
 所属包: com.soldatix.pms.entity
 **************************************************/
public class Media implements IEntity {

    private static final long serialVersionUID = 1439245955828038837L;

    /**
     * The type codes start at 1, so a Media whose Type was never set reads 0 and matches neither
     * constant. setType accepts any int without checking.
     */
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    /**
     * 图片ID或者文件ID
     **/
    private String Id;

    //图片地址或者语音地址
    private String Value;

    //类型: TYPE_IMAGE,TYPE_VIDEO
    private int Type;

    /**
     * Stored and returned as given; defaults to 0.
     */
    private int Tag;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        this.Value = value;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        this.Type = type;
    }

    public int getTag() {
        return Tag;
    }

    public void setTag(int tag) {
        this.Tag = tag;
    }

}
