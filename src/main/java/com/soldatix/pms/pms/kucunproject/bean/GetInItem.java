/*
 * Holds one list row as strings, with a getter and setter per field and no other behaviour. No
 * value is parsed, validated or derived, so a caller reading CreateTime, ROWNUM or a status field
 * must convert and check it itself. Fields start null, and each setter replaces only its own
 * field. GetOutItem has the same layout except for its person fields, OutStoreCore in place of
 * InStoreCore, and having no Status.
 */
package com.soldatix.pms.pms.kucunproject.bean;

import com.soldatix.pms.entity.IEntity;

public class GetInItem implements IEntity {
    /**
     * ID, StorageId and ProjectID are kept apart from StorageName, ProjectName and Project_Code,
     * and nothing here keeps an id and its name in step.
     */
    private String ID;
    private String StorageId;
    private String ProjectID;
    private String SongHuoRen;
    private String SongHuoRenCall;
    private String ShouHuoRen;
    /**
     * A string with no format enforced, so sorting or comparing times needs parsing by the caller.
     */
    private String CreateTime;
    private String Creater;
    /**
     * FlowStatus and Status are independent strings, and setting one never changes the other.
     */
    private String FlowStatus;
    /**
     * AttachmentURL and AttachmentName are set separately, so one may be null while the other is
     * set.
     */
    private String AttachmentURL;
    private String AttachmentName;
    private String ProjectName;
    private String StorageName;
    private String Status;
    private String Project_Code;
    private String InStoreCore;
    /**
     * The three StorageUser fields are separate strings, with no ordering or uniqueness enforced
     * between them.
     */
    private String StorageUser;
    private String StorageUserSec;
    private String StorageUserThird;
    private String DeptCode;
    /**
     * Stored as text, so comparing two rows as strings orders them lexically: "10" sorts before
     * "9" because '1' is less than '9'. Parse the value first to get numeric order.
     */
    private String ROWNUM;

    public String getID() {
        return ID;
    }

    public void setID(String value) {
        this.ID = value;
    }

    public String getStorageId() {
        return StorageId;
    }

    public void setStorageId(String value) {
        this.StorageId = value;
    }

    public String getProjectID() {
        return ProjectID;
    }

    public void setProjectID(String value) {
        this.ProjectID = value;
    }

    public String getSongHuoRen() {
        return SongHuoRen;
    }

    public void setSongHuoRen(String value) {
        this.SongHuoRen = value;
    }

    public String getSongHuoRenCall() {
        return SongHuoRenCall;
    }

    public void setSongHuoRenCall(String value) {
        this.SongHuoRenCall = value;
    }

    public String getShouHuoRen() {
        return ShouHuoRen;
    }

    public void setShouHuoRen(String value) {
        this.ShouHuoRen = value;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String value) {
        this.CreateTime = value;
    }

    public String getCreater() {
        return Creater;
    }

    public void setCreater(String value) {
        this.Creater = value;
    }

    public String getFlowStatus() {
        return FlowStatus;
    }

    public void setFlowStatus(String value) {
        this.FlowStatus = value;
    }

    public String getAttachmentURL() {
        return AttachmentURL;
    }

    public void setAttachmentURL(String value) {
        this.AttachmentURL = value;
    }

    public String getAttachmentName() {
        return AttachmentName;
    }

    public void setAttachmentName(String value) {
        this.AttachmentName = value;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public void setProjectName(String value) {
        this.ProjectName = value;
    }

    public String getStorageName() {
        return StorageName;
    }

    public void setStorageName(String value) {
        this.StorageName = value;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String value) {
        this.Status = value;
    }

    public String getProject_Code() {
        return Project_Code;
    }

    public void setProject_Code(String value) {
        this.Project_Code = value;
    }

    public String getInStoreCore() {
        return InStoreCore;
    }

    public void setInStoreCore(String value) {
        this.InStoreCore = value;
    }

    public String getStorageUser() {
        return StorageUser;
    }

    public void setStorageUser(String value) {
        this.StorageUser = value;
    }

    public String getStorageUserSec() {
        return StorageUserSec;
    }

    public void setStorageUserSec(String value) {
        this.StorageUserSec = value;
    }

    public String getStorageUserThird() {
        return StorageUserThird;
    }

    public void setStorageUserThird(String value) {
        this.StorageUserThird = value;
    }

    public String getDeptCode() {
        return DeptCode;
    }

    public void setDeptCode(String value) {
        this.DeptCode = value;
    }

    public String getROWNUM() {
        return ROWNUM;
    }

    public void setROWNUM(String value) {
        this.ROWNUM = value;
    }
}
