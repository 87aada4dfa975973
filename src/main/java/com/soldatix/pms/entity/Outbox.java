/*
 * Holds one record as nine private Strings: ICode, I_Sender, TName, I_STime, I_Title, I_Content,
 * I_State, I_FilePath and I_Receiver. Each has a getter and setter that pass values through
 * unchanged, and none is derived from another.
 */
package com.soldatix.pms.entity;

/*************************************************
 功能描述: 发件箱-实体类
 类名：Outbox
 所属包: com.soldatix.pms.entity
 **************************************************/
public class Outbox implements IEntity {
    /**
     * Fixed version number for Java serialization; changing it breaks loading of instances written
     * with the old value.
     */
    private static final long serialVersionUID = 6008114790601472988L;

    private String ICode;

    /**
     * I_Sender and TName are separate fields, and setting one does not update the other.
     */
    private String I_Sender;

    private String TName;

    /**
     * Kept as a String, so sorting or comparing records by this time depends entirely on the text
     * format the caller supplies.
     */
    private String I_STime;

    private String I_Title;

    private String I_Content;

    /**
     * I_State is free text with no checked set of values; null and empty strings are stored as
     * given.
     */
    private String I_State;

    /**
     * A single String that the class neither splits nor validates.
     */
    private String I_FilePath;

    private String I_Receiver;

    public String getICode() {
        return ICode;
    }

    public void setICode(String value) {
        this.ICode = value;
    }

    public String getI_Sender() {
        return I_Sender;
    }

    public void setI_Sender(String value) {
        this.I_Sender = value;
    }

    public String getTName() {
        return TName;
    }

    public void setTName(String value) {
        this.TName = value;
    }

    public String getI_STime() {
        return I_STime;
    }

    public void setI_STime(String value) {
        this.I_STime = value;
    }

    public String getI_Title() {
        return I_Title;
    }

    public void setI_Title(String value) {
        this.I_Title = value;
    }

    public String getI_Content() {
        return I_Content;
    }

    public void setI_Content(String value) {
        this.I_Content = value;
    }

    public String getI_State() {
        return I_State;
    }

    public void setI_State(String value) {
        this.I_State = value;
    }

    public String getI_FilePath() {
        return I_FilePath;
    }

    public void setI_FilePath(String value) {
        this.I_FilePath = value;
    }

    public String getI_Receiver() {
        return I_Receiver;
    }

    public void setI_Receiver(String value) {
        this.I_Receiver = value;
    }
}
