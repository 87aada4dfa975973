/*
 * Carries the user's position in a project, site and photo-point drill-down, plus the flow mode,
 * from page to page under the EXTRA_VALUE key. Callers set ids, names and entity objects as the
 * user goes deeper. getNav joins the flow label and the names up to a requested depth into a
 * breadcrumb, and getKeyPointInfo builds a label block from the attached KeyPoint. Ids start as
 * "0" and names as empty strings; the project, site, photo-point and flow objects start null,
 * while legacy starts as an empty object.
 */
package com.soldatix.pms.pms.comm;

import android.text.TextUtils;

import com.soldatix.pms.entity.FlowModel;
import com.soldatix.pms.entity.IEntity;
import com.soldatix.pms.entity.KeyPoint;
import com.soldatix.pms.entity.Legacy;
import com.soldatix.pms.entity.Project;
import com.soldatix.pms.entity.Site;
import com.soldatix.pms.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class PageValue implements IEntity {
    /**
     * 页面间传值使用
     */
    public static final String EXTRA_VALUE = "PageValue";
    private static final long serialVersionUID = -503490898365407529L;


    // 跳转类型
    private int jumpType = 0;

    /**
     * 子模块
     */
    private int flowType = 0;// 0：上报；1：审核；2：现场抽查
    private String year = "";

    /**
     * 工程信息
     */
    private String prjId = "0";
    private String prjName = "";

    /**
     * 编号
     */
    private String siteId = "0";
    private String siteName = "";

    /**
     * 拍照点Id
     */
    private String kpId = "0";
    private String kpName = "";
    /**
     * 传值使用  工程
     */
    private Project project = null;
    /**
     * 传值使用 标段
     */
    private Site site = null;
    /**
     * 传值使用 拍照点
     */
    private KeyPoint keyPoint = null;
    /**
     * 存遗留问题列表
     */
    private Legacy legacy = new Legacy();
    /**
     * 传值使用 流程信息
     */
    private FlowModel mModel = null;
    /**
     * These two have no default, so they stay null until set; getNav reads prjTypeName for page
     * indexes 4 and 5.
     */
    private String prjTypeName;
    private String prjTypeID;

    private String pv;

    /**
     * keyPoint must be set first, or the first getter call throws. Each non-empty part adds one
     * labelled line, and only the photo-point line has no trailing newline. With all three parts
     * the result is three lines. With only the project name set, the result is one line that ends
     * in a newline.
     */
    public String getKeyPointInfo() {
        String Msg = "";
        if (!TextUtils.isEmpty(keyPoint.getPrjName())) {
            Msg += "工　程：" + keyPoint.getPrjName() + "\n";
        }
        if (!TextUtils.isEmpty(keyPoint.getSiteName())) {
            Msg += "站　点：" + keyPoint.getSiteName() + "\n";
        }
        if (!TextUtils.isEmpty(keyPoint.getKeyName())) {
            Msg += "拍照点：" + keyPoint.getKeyName();
        }
        return Msg;
    }

    /**
     * The first entry is the flow label, with a generic "your location" label for any flowType
     * other than 0, 1 or 2. Indexes 1 to 3 add the project, site and photo-point names in turn.
     * Index 4 adds the project type name, and index 5 also adds the project object's name, so
     * project must be set. Any other index gives the label alone. For example, flowType 1 with
     * index 2 gives 审核, prjName and siteName joined by "→".
     */
    public String getNav(int toPageIndex) {
        List<String> nav = new ArrayList<String>();
        if (flowType == 0) {
            nav.add(0, "任务上报");
        } else if (flowType == 1) {
            nav.add(0, "审核");
        } else if (flowType == 2) {
            nav.add(0, "现场抽查");
        } else {
            nav.add(0, "您的位置");
        }
        // At most one of these checks can match, so each depth adds its own complete list of names
        // starting at position 1.
        if (toPageIndex == 1) {
            nav.add(1, prjName);
        }
        if (toPageIndex == 2) {
            nav.add(1, prjName);
            nav.add(2, siteName);
        }
        if (toPageIndex == 3) {
            nav.add(1, prjName);
            nav.add(2, siteName);
            nav.add(3, kpName);
        }
        if (toPageIndex == 4) {
            nav.add(1, prjTypeName);
        }
        if (toPageIndex == 5) {
            nav.add(1, prjTypeName);
            nav.add(2, project.getProject_Name());
        }
        return ListUtil.listToString(nav, "→");
    }

    public Project getProject() {
        return project;
    }

    public void setProject(Project project) {
        this.project = project;
    }

    public Site getSite() {
        return site;
    }

    public void setSite(Site site) {
        this.site = site;
    }

    public KeyPoint getKeyPoint() {
        return keyPoint;
    }

    public void setKeyPoint(KeyPoint keyPoint) {
        this.keyPoint = keyPoint;
    }

    public int getFlowType() {
        return flowType;
    }

    /**
     * @param type         0：上报；1：审核；2：现场抽查
     */
    public void setFlowType(int type) {
        this.flowType = type;
    }

    public String getPrjId() {
        return prjId;
    }

    public void setPrjId(String prjId) {
        this.prjId = prjId;
    }

    public String getPrjName() {
        return prjName;
    }

    public void setPrjName(String prjName) {
        this.prjName = prjName;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getKpId() {
        return kpId;
    }

    public void setKpId(String kpId) {
        this.kpId = kpId;
    }

    public String getKpName() {
        return kpName;
    }

    public void setKpName(String kpName) {
        this.kpName = kpName;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }


    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public Legacy getLegacy() {
        return legacy;
    }

    public void setLegacy(Legacy legacy) {
        this.legacy = legacy;
    }

    public FlowModel getModel() {
        return mModel;
    }

    public void setModel(FlowModel model) {
        this.mModel = model;
    }

    public String getPrjTypeName() {
        return prjTypeName;
    }

    public void setPrjTypeName(String prjTypeName) {
        this.prjTypeName = prjTypeName;
    }

    public String getPrjTypeID() {
        return prjTypeID;
    }

    public void setPrjTypeID(String prjTypeID) {
        this.prjTypeID = prjTypeID;
    }

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

}
