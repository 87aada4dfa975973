/*
 * Holds one order receipt with its project, site, approval and crew details as public String
 * fields. It also has nested lists for crew members, workflow entries, related site and scene
 * models, and material rows. The class and all four nested types implement Serializable. Only list
 * is private, reached through getList and setList; every other field is read and written directly
 * with no checks.
 */
package com.soldatix.pms.pms.receipt.bean;

import com.soldatix.pms.pms.sendorder.bean.WFListBean;

import java.io.Serializable;
import java.util.List;

public class GetOrderReceiptListBean implements Serializable {

    public String ID;
    public String WRMCode;
    public String WRMTitle;
    public String WRMID;
    public String Type;
    public String IsPaTa;
    public String IsChange;
    public String ChangeReason;
    public String InsideAcceptanceTime;
    public String CreateUser;
    public String ApprovalUser;
    public String ApprovalDate;
    public String ApprovalOpinion;
    public String PaTa;
    public String SiteID;
    public String Site_Name;
    public String City;
    public String ATName;
    public String Project_Name;
    public String Project_Code;
    public String GrMun;
    public String State;
    public String Operators;
    public String Information;
    public String ProjectID;
    public String CreateDate;
    public String AssessState;
    /**
     * Each element pairs a user id and name with a patafei value.
     */
    public List<UserNameWithPTF> patalist;
    /**
     * Private, unlike its neighbours, so access goes through getList and setList. The setter
     * stores the given list without copying.
     */
    private List<ListBean> list;
    public List<WFListBean> wflist;

    public List<OrsmodelBean> orsmodel;
    public List<SitemodelBean> sitemodel;

    public String protype;
    public String Project_Year;
    public String FinishTime;//完成时间
    public String StatementsTime;
    /**
     * SceneID and Name are typed Object, so callers must check the runtime type before casting
     * either one.
     */
    public Object SceneID;
    public String SiteState;
    public String IsChangeSiteName;

    public Object Name;
    public String TName;
    public String CommencementDate;
    public String LicencePlate;
    public String Driver;
    /**
     * Both counts are ints that default to 0 when never assigned, while the String fields default
     * to null.
     */
    public int qmcount;
    public int bqjycount;
    public String InsOrRemo;
    public List<MaBean> rdlist;
    public String LastDate;

    public String Project_Type;
    public String Province;

    /**
     * One material row. UseNum and WasteMaterials here have no default and start null, unlike the
     * "0" defaults in ReceiptDeviceBean.
     */
    public static class MaBean implements Serializable {

        private String StorageName;
        private String Num;
        private String ID;
        private String DevicetName;
        private String UseNum;
        private String WasteMaterials;
        private String DeviceCode;

        public String getStorageName() {
            return StorageName;
        }

        public void setStorageName(String StorageName) {
            this.StorageName = StorageName;
        }

        public String getNum() {
            return Num;
        }

        public void setNum(String Num) {
            this.Num = Num;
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

        public String getUseNum() {
            return UseNum;
        }

        public void setUseNum(String UseNum) {
            this.UseNum = UseNum;
        }

        public String getWasteMaterials() {
            return WasteMaterials;
        }

        public void setWasteMaterials(String WasteMaterials) {
            this.WasteMaterials = WasteMaterials;
        }

        public String getDeviceCode() {
            return DeviceCode;
        }

        public void setDeviceCode(String DeviceCode) {
            this.DeviceCode = DeviceCode;
        }
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Has the same three fields as GetWorkRecordMainListBean.ListBean but is a separate type, so a
     * list of one cannot be assigned to the other without conversion.
     */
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
     * SitemodelBean and OrsmodelBean declare the same four public fields but remain distinct
     * types.
     */
    public static class SitemodelBean implements Serializable {

        public String Name;
        public String ID;
        public String Type;
        public String ScErpID;
    }

    public static class OrsmodelBean implements Serializable {
        public String Name;
        public String ID;
        public String Type;
        public String ScErpID;

    }


}
