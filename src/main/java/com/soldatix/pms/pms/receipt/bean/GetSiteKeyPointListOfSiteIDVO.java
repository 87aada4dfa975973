/*
 * Describes one key point of a site: its key name, state and title, a demo image URL, a
 * specification text, a photo count, three extension values and a list of audit photos. All
 * members are private fields behind plain getters and setters with no validation, so unset fields
 * stay null. Unlike several neighbouring beans, it does not implement Serializable.
 */
package com.soldatix.pms.pms.receipt.bean;

import java.util.List;

public class GetSiteKeyPointListOfSiteIDVO {

    private String SKID;
    private String KeyName;
    private String KeyState;
    private String SDTitle;
    private String DemoIMGUrl;
    private String StandardSpecifi;
    /**
     * The photo count is stored as a String, so comparing it with the size of AuditPhotoList needs
     * a null check and parsing first.
     */
    private String PhotosNum;
    private String Extension1;
    private String Extension2;
    private String Extension3;
    /**
     * Stored and returned by reference, so a caller adding photos through getAuditPhotoList
     * changes this object's list directly. The field is null until set.
     */
    private List<AuditPhotoListBean> AuditPhotoList;

    public String getSKID() {
        return SKID;
    }

    public void setSKID(String SKID) {
        this.SKID = SKID;
    }

    public String getKeyName() {
        return KeyName;
    }

    public void setKeyName(String KeyName) {
        this.KeyName = KeyName;
    }

    public String getKeyState() {
        return KeyState;
    }

    public void setKeyState(String KeyState) {
        this.KeyState = KeyState;
    }

    public String getSDTitle() {
        return SDTitle;
    }

    public void setSDTitle(String SDTitle) {
        this.SDTitle = SDTitle;
    }

    public String getDemoIMGUrl() {
        return DemoIMGUrl;
    }

    public void setDemoIMGUrl(String DemoIMGUrl) {
        this.DemoIMGUrl = DemoIMGUrl;
    }

    public String getStandardSpecifi() {
        return StandardSpecifi;
    }

    public void setStandardSpecifi(String StandardSpecifi) {
        this.StandardSpecifi = StandardSpecifi;
    }

    public String getPhotosNum() {
        return PhotosNum;
    }

    public void setPhotosNum(String PhotosNum) {
        this.PhotosNum = PhotosNum;
    }

    public String getExtension1() {
        return Extension1;
    }

    public void setExtension1(String Extension1) {
        this.Extension1 = Extension1;
    }

    public String getExtension2() {
        return Extension2;
    }

    public void setExtension2(String Extension2) {
        this.Extension2 = Extension2;
    }

    public String getExtension3() {
        return Extension3;
    }

    public void setExtension3(String Extension3) {
        this.Extension3 = Extension3;
    }

    public List<AuditPhotoListBean> getAuditPhotoList() {
        return AuditPhotoList;
    }

    public void setAuditPhotoList(List<AuditPhotoListBean> AuditPhotoList) {
        this.AuditPhotoList = AuditPhotoList;
    }

    /**
     * One photo entry whose state, URL and description are all text. This class does not implement
     * Serializable either.
     */
    public static class AuditPhotoListBean {

        private String S_ID;
        private String S_PhotoState;
        private String S_PhotoUrl;
        private String S_PhotoDesc;

        public String getS_ID() {
            return S_ID;
        }

        public void setS_ID(String S_ID) {
            this.S_ID = S_ID;
        }

        public String getS_PhotoState() {
            return S_PhotoState;
        }

        public void setS_PhotoState(String S_PhotoState) {
            this.S_PhotoState = S_PhotoState;
        }

        public String getS_PhotoUrl() {
            return S_PhotoUrl;
        }

        /**
         * Stores the URL as given; nothing checks that it is well formed.
         */
        public void setS_PhotoUrl(String S_PhotoUrl) {
            this.S_PhotoUrl = S_PhotoUrl;
        }

        public String getS_PhotoDesc() {
            return S_PhotoDesc;
        }

        public void setS_PhotoDesc(String S_PhotoDesc) {
            this.S_PhotoDesc = S_PhotoDesc;
        }
    }
}
