/*
 * Holds one evaluation record: the IDs it refers to, its state, date, user and content as text,
 * and a list of scored items. Every member is a plain getter or setter over a private field, with
 * no checks or conversion. Any field, including the list, stays null until set.
 */
package com.soldatix.pms.pms.receipt.bean;

import java.io.Serializable;
import java.util.List;

public class EvaluateDetailsBean  implements Serializable {

    private String ID;
    private String SiteID;
    private String WRMID;
    private String AssessState;
    /**
     * The date is kept as an unparsed String; nothing here checks its format.
     */
    private String AssessDate;
    private String AssessUser;
    private String AssessContent;
    /**
     * Stored and returned by reference. setOrasList does not copy, so edits made through either
     * side are shared.
     */
    private List<OrasListBean> orasList;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getSiteID() {
        return SiteID;
    }

    public void setSiteID(String SiteID) {
        this.SiteID = SiteID;
    }

    public String getWRMID() {
        return WRMID;
    }

    public void setWRMID(String WRMID) {
        this.WRMID = WRMID;
    }

    public String getAssessState() {
        return AssessState;
    }

    public void setAssessState(String AssessState) {
        this.AssessState = AssessState;
    }

    public String getAssessDate() {
        return AssessDate;
    }

    public void setAssessDate(String AssessDate) {
        this.AssessDate = AssessDate;
    }

    public String getAssessUser() {
        return AssessUser;
    }

    public void setAssessUser(String AssessUser) {
        this.AssessUser = AssessUser;
    }

    public String getAssessContent() {
        return AssessContent;
    }

    public void setAssessContent(String AssessContent) {
        this.AssessContent = AssessContent;
    }

    public List<OrasListBean> getOrasList() {
        return orasList;
    }

    public void setOrasList(List<OrasListBean> orasList) {
        this.orasList = orasList;
    }

    /**
     * One scored item in orasList. Its Fraction is a String, unlike the int score in
     * AssessItemListBean, so callers must parse it before doing any arithmetic.
     */
    public static class OrasListBean {

        private String ID;
        private String Item;
        private String DictName;
        private String Fraction;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getItem() {
            return Item;
        }

        public void setItem(String Item) {
            this.Item = Item;
        }

        public String getDictName() {
            return DictName;
        }

        public void setDictName(String DictName) {
            this.DictName = DictName;
        }

        public String getFraction() {
            return Fraction;
        }

        public void setFraction(String Fraction) {
            this.Fraction = Fraction;
        }
    }
}
