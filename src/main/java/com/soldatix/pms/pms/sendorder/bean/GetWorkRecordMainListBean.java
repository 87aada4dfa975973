/*
 * Collects one work-record entry: identifying codes, project and site, driver and vehicle,
 * approval details, flags held as strings, and nested lists of crew, devices, flow records,
 * workload items and equipment. It implements Serializable, as do its three nested classes, so a
 * whole record can be written with Java serialization provided the imported element types in its
 * lists are serializable too. Each accessor reads or assigns one field directly; no setter
 * validates, converts or copies, and unset fields read as null. List getters hand back the stored
 * list itself, so changes a caller makes alter this record.
 */
package com.soldatix.pms.pms.sendorder.bean;

import com.soldatix.pms.pms.receipt.bean.UserNameWithPTF;
import com.soldatix.pms.pms.receipt.bean.WorkloadDeviceBean;
import com.soldatix.pms.pms.receipt.bean.WorkloadListBean;

import java.io.Serializable;
import java.util.List;

public class GetWorkRecordMainListBean implements Serializable {

    /**
     * Codes and identifiers are kept as Strings; nothing here parses them or checks their form.
     */
    private String ID;
    private String Province;
    private String WRMCode;
    private String WRMTitle;
    private String Type;
    /**
     * ProjectID and SiteID sit beside Project_Name and Site_Name; this class stores each id and
     * name separately, and nothing ties them together.
     */
    private String ProjectID;
    private String SiteID;
    private String Project_Name;
    private String Site_Name;
    private String DriverERPID;//工作车辆配置ID
    /**
     * DriverID and Driver are set independently of DriverERPID; no setter updates the others.
     */
    private String DriverID;
    private String Driver;
    private String LicencePlate;//车牌
    private String ProjectManager;//项目经理id
    private String ProjectManagerName;//项目经理名称
    private String CaptainId;//施工队长id
    private String CaptainName;//施工队长名称
    /**
     * Status and date fields below are raw strings; this class enforces no ordering or format on
     * them.
     */
    private String FlowStatus;
    private String Creater;
    private String CreateTime;
    private String LastDate;
    private String ApprovalUser;//审批人
    private String ApprovalOpinion;//审批说明
    private String ApprovalDate;//审批时间
    /**
     * FirstParty, FPPhone, Contents, Reason and InsOrRemo are free strings whose accessors come
     * further down.
     */
    private String FirstParty;
    private String FPPhone;
    private String Contents;
    private String Reason;
    private String InsOrRemo;
    private String CompanyName;//分公司名称
    private String CompanyId;//分公司id
    private String AnQuanUserCode;//安全员
    private String IsPaTa;//是否破拓
    private String IsInnerPackage;//是否是容器内作业
    private List<ListBean> list;//施工人员
    private List<DeviceSendOrder> devicelist;//工器具车辆
    private List<WFListBean> wflist;//流程记录
    private List<UserNameWithPTF> patalist;//破拓人员
    private List<WorkloadListBean> workproject;
    private List<WorkloadDeviceBean> jxlist;//机械设备
    private List<WorkloadDeviceBean> yblist;//仪表工器具
    /**
     * isaqyqm, bqcount and AQRemarks are plain strings with no defaults; bqcount is not parsed as
     * a number here.
     */
    private String isaqyqm;
    private String bqcount;
    private String AQRemarks;

    public String getBqcount() {
        return bqcount;
    }

    public void setBqcount(String bqcount) {
        this.bqcount = bqcount;
    }

    /**
     * Returns the stored list reference, which stays null until setWorkproject is called.
     */
    public List<WorkloadListBean> getWorkproject() {
        return workproject;
    }

    /**
     * Stores the given list, not a copy, so later edits by the caller show through this bean.
     */
    public void setWorkproject(List<WorkloadListBean> workproject) {
        this.workproject = workproject;
    }

    /**
     * jxlist and yblist share the WorkloadDeviceBean element type but are separate lists; setting
     * one leaves the other untouched.
     */
    public List<WorkloadDeviceBean> getJxlist() {
        return jxlist;
    }

    public void setJxlist(List<WorkloadDeviceBean> jxlist) {
        this.jxlist = jxlist;
    }

    public List<WorkloadDeviceBean> getYblist() {
        return yblist;
    }

    public void setYblist(List<WorkloadDeviceBean> yblist) {
        this.yblist = yblist;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the
     * unqualified assignment reaches the field; the same pattern recurs in many setters below.
     */
    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(String companyId) {
        CompanyId = companyId;
    }

    public List<WFListBean> getWflist() {
        return wflist;
    }

    /**
     * Replaces the flow-record list wholesale; its entries are WFListBean, the same type WFAdapter
     * renders.
     */
    public void setWflist(List<WFListBean> wflist) {
        this.wflist = wflist;
    }

    public String getIsaqyqm() {
        return isaqyqm;
    }

    public void setIsaqyqm(String isaqyqm) {
        this.isaqyqm = isaqyqm;
    }

    public String getAnQuanUserCode() {
        return AnQuanUserCode;
    }

    public void setAnQuanUserCode(String anQuanUserCode) {
        AnQuanUserCode = anQuanUserCode;
    }

    /**
     * Returns the flag exactly as stored; no boolean is derived here, so callers compare the
     * string.
     */
    public String getIsPaTa() {
        return IsPaTa;
    }

    public void setIsPaTa(String isPaTa) {
        IsPaTa = isPaTa;
    }

    /**
     * Returns the stored list of UserNameWithPTF entries as is; it is null until setPatalist is
     * called.
     */
    public List<UserNameWithPTF> getPatalist() {
        return patalist;
    }

    public void setPatalist(List<UserNameWithPTF> patalist) {
        this.patalist = patalist;
    }

    public String getIsInnerPackage() {
        return IsInnerPackage;
    }

    public void setIsInnerPackage(String isInnerPackage) {
        IsInnerPackage = isInnerPackage;
    }

    /**
     * Entries in this list are DeviceSendOrder inner instances, each tied to an enclosing record.
     */
    public List<DeviceSendOrder> getDevicelist() {
        return devicelist;
    }

    public void setDevicelist(List<DeviceSendOrder> devicelist) {
        this.devicelist = devicelist;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public String getContents() {
        return Contents;
    }

    public void setContents(String contents) {
        Contents = contents;
    }

    public String getFirstParty() {
        return FirstParty;
    }

    public void setFirstParty(String firstParty) {
        FirstParty = firstParty;
    }

    public String getFPPhone() {
        return FPPhone;
    }

    /**
     * The parameter has the field's exact name, so this. is needed; without it the parameter would
     * be assigned to itself and the field left unchanged.
     */
    public void setFPPhone(String FPPhone) {
        this.FPPhone = FPPhone;
    }

    public String getInsOrRemo() {
        return InsOrRemo;
    }

    public void setInsOrRemo(String insOrRemo) {
        InsOrRemo = insOrRemo;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getProvince() {
        return Province;
    }

    /**
     * setProvince names its parameter exactly like the field, so it relies on this. just as
     * setFPPhone does.
     */
    public void setProvince(String Province) {
        this.Province = Province;
    }

    public String getWRMCode() {
        return WRMCode;
    }

    public void setWRMCode(String WRMCode) {
        this.WRMCode = WRMCode;
    }

    public String getWRMTitle() {
        return WRMTitle;
    }

    public void setWRMTitle(String WRMTitle) {
        this.WRMTitle = WRMTitle;
    }

    public String getProjectID() {
        return ProjectID;
    }

    public void setProjectID(String ProjectID) {
        this.ProjectID = ProjectID;
    }

    public String getSiteID() {
        return SiteID;
    }

    public void setSiteID(String SiteID) {
        this.SiteID = SiteID;
    }

    public String getDriverERPID() {
        return DriverERPID;
    }

    public void setDriverERPID(String driverERPID) {
        DriverERPID = driverERPID;
    }

    public String getDriverID() {
        return DriverID;
    }

    public void setDriverID(String driverID) {
        DriverID = driverID;
    }

    public String getDriver() {
        return Driver;
    }

    public void setDriver(String driver) {
        Driver = driver;
    }

    public String getLicencePlate() {
        return LicencePlate;
    }

    public void setLicencePlate(String licencePlate) {
        LicencePlate = licencePlate;
    }

    public String getProjectManager() {
        return ProjectManager;
    }

    public void setProjectManager(String projectManager) {
        ProjectManager = projectManager;
    }

    public String getCaptainId() {
        return CaptainId;
    }

    public void setCaptainId(String captainId) {
        CaptainId = captainId;
    }

    public String getFlowStatus() {
        return FlowStatus;
    }

    public void setFlowStatus(String flowStatus) {
        FlowStatus = flowStatus;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getCreater() {
        return Creater;
    }

    public void setCreater(String creater) {
        Creater = creater;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getLastDate() {
        return LastDate;
    }

    public void setLastDate(String lastDate) {
        LastDate = lastDate;
    }

    public String getApprovalUser() {
        return ApprovalUser;
    }

    public void setApprovalUser(String approvalUser) {
        ApprovalUser = approvalUser;
    }

    public String getApprovalOpinion() {
        return ApprovalOpinion;
    }

    public void setApprovalOpinion(String approvalOpinion) {
        ApprovalOpinion = approvalOpinion;
    }

    public String getApprovalDate() {
        return ApprovalDate;
    }

    public void setApprovalDate(String approvalDate) {
        ApprovalDate = approvalDate;
    }

    public String getProject_Name() {
        return Project_Name;
    }

    public void setProject_Name(String project_Name) {
        Project_Name = project_Name;
    }

    public String getSite_Name() {
        return Site_Name;
    }

    public void setSite_Name(String site_Name) {
        Site_Name = site_Name;
    }

    public String getProjectManagerName() {
        return ProjectManagerName;
    }

    public void setProjectManagerName(String projectManagerName) {
        ProjectManagerName = projectManagerName;
    }

    public String getCaptainName() {
        return CaptainName;
    }

    public void setCaptainName(String captainName) {
        CaptainName = captainName;
    }

    /**
     * The accessors for Project_Phas come before its field declaration; Java allows members in any
     * order, so this has no effect on how the field starts out.
     */
    public String getProject_Phas() {
        return Project_Phas;
    }

    public void setProject_Phas(String project_Phas) {
        Project_Phas = project_Phas;
    }

    //项目批次
    private String Project_Phas;

    /**
     * Crew list getter that returns the stored List<ListBean> itself, or null if it was never set.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getAQRemarks() {
        return AQRemarks;
    }

    public void setAQRemarks(String AQRemarks) {
        this.AQRemarks = AQRemarks;
    }

    /**
     * Small serializable wrapper around one member id. Its only constructor requires that id, so
     * there is no no-argument form, though the setter can still replace the id later.
     */
    public static class ConsTeam implements Serializable {

        public ConsTeam(String memberId) {
            MemberId = memberId;
        }

        private String MemberId;

        public String getMemberId() {
            return MemberId;
        }

        public void setMemberId(String MemberId) {
            this.MemberId = MemberId;
        }
    }

    /**
     * Static nested row of a crew list, holding CTID, UserCode and TName strings with plain
     * accessors. Because it is static, it holds no reference to an enclosing record and can be
     * created on its own.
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
     * Unlike ListBean and ConsTeam, this nested class is not static. Each instance holds a hidden
     * reference to an enclosing GetWorkRecordMainListBean, needs one to be created (outer.new
     * DeviceSendOrder()), and when serialized writes that enclosing record along with it.
     */
    public class DeviceSendOrder implements Serializable {
        /**
         * All eight fields are Strings, so UseNum, SQNum and SYNum are not parsed or compared
         * here.
         */
        private String DeviceID;
        private String UseNum;
        private String WasteMaterials;
        private String StorageId;
        private String DeviceCode;
        private String DevicetName;
        private String SQNum;
        private String SYNum;

        public String getDeviceID() {
            return DeviceID;
        }

        public void setDeviceID(String deviceID) {
            DeviceID = deviceID;
        }

        public String getUseNum() {
            return UseNum;
        }

        public void setUseNum(String useNum) {
            UseNum = useNum;
        }

        public String getWasteMaterials() {
            return WasteMaterials;
        }

        public void setWasteMaterials(String wasteMaterials) {
            WasteMaterials = wasteMaterials;
        }

        public String getStorageId() {
            return StorageId;
        }

        public void setStorageId(String storageId) {
            StorageId = storageId;
        }

        public String getDeviceCode() {
            return DeviceCode;
        }

        public void setDeviceCode(String deviceCode) {
            DeviceCode = deviceCode;
        }

        public String getDevicetName() {
            return DevicetName;
        }

        public void setDevicetName(String devicetName) {
            DevicetName = devicetName;
        }

        public String getSQNum() {
            return SQNum;
        }

        public void setSQNum(String SQNum) {
            this.SQNum = SQNum;
        }

        public String getSYNum() {
            return SYNum;
        }

        public void setSYNum(String SYNum) {
            this.SYNum = SYNum;
        }
    }
}
