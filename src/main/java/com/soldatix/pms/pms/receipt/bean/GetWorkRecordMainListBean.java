/*
 * Holds one work record from a list as public String fields: titles, codes, location, project,
 * site, crew and vehicle details. It also has two int counts, a crew list and the device rows
 * issued for the record. It implements IEntity; its nested ListBean is Serializable while
 * ReceiptDeviceBean is not. The class itself adds no behaviour.
 */
package com.soldatix.pms.pms.receipt.bean;

import com.soldatix.pms.entity.IEntity;

import java.io.Serializable;
import java.util.List;

public class GetWorkRecordMainListBean implements IEntity {

    public String RID;
    public String WRMTitle;
    public String WRMCode;
    public String City;
    public String FlowStatus;
    public String Province;
    public String ProjectID;
    public String ORSiteID;
    public String CreateTime;
    public String ID;
    public String IsPaTa;
    public String IsChange;
    public String ChangeReason;
    public String Driver;
    public String PaTa;
    public String Iswg;
    public String SiteID;
    public String Project_Name;
    public String Project_Type;
    public String Operators;
    public String Site_Name;
    public String CaptainName;
    public String ORSiteName;
    public String LicencePlate;
    public String protype;
    public String Type;
    /**
     * qmcount and bqjycount default to 0 when never assigned, while every String field defaults to
     * null.
     */
    public int qmcount;
    public int bqjycount;
    /**
     * Crew entries, each with CTID, UserCode and TName; the list is null until assigned.
     */
    public List<ListBean> list;
    public List<ReceiptDeviceBean> receiptdevicelist;

    public static class ListBean implements Serializable {

        private String CTID;
        private String UserCode;
        private String TName;

        public String getCTID() {
            return CTID;
        }

        public void setCTID(String CTID) {
            this.CTID = CTID;
        }

        public String getUserCode() {
            return UserCode;
        }

        public void setUserCode(String UserCode) {
            this.UserCode = UserCode;
        }

        public String getTName() {
            return TName;
        }

        public void setTName(String TName) {
            this.TName = TName;
        }
    }

    /**
     * One device row. UseNum and WasteMaterials start as "0", so a row that was never edited
     * reports zero rather than null.
     */
    public static class ReceiptDeviceBean {

        private String ID;
        private String DeviceCode;
        private String DevicetName;
        private String Num;
        private String UseNum = "0";
        private String WasteMaterials = "0";
        /**
         * Defaults to 0 when never set; nothing in this class limits its range.
         */
        private int materialType;

        public int getMaterialType() {
            return materialType;
        }

        public void setMaterialType(int materialType) {
            this.materialType = materialType;
        }

        public String getUseNum() {
            return UseNum;
        }

        /**
         * Accepts any String, including null or non-numeric text, and overwrites the "0" default.
         */
        public void setUseNum(String useNum) {
            UseNum = useNum;
        }

        public String getWasteMaterials() {
            return WasteMaterials;
        }

        public void setWasteMaterials(String wasteMaterials) {
            WasteMaterials = wasteMaterials;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getDevicetName() {
            return DevicetName;
        }

        public void setDevicetName(String DevicetName) {
            this.DevicetName = DevicetName;
        }

        public String getNum() {
            return Num;
        }

        public void setNum(String Num) {
            this.Num = Num;
        }

        public String getDeviceCode() {
            return DeviceCode;
        }

        public void setDeviceCode(String DeviceCode) {
            this.DeviceCode = DeviceCode;
        }
    }
}
