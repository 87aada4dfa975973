/*
 * Describes one inspection key point: its name and id, its sub-item title, the project and site
 * ids and names, the uploading user, a sample image URL, a standard text, an upload state, a photo
 * count, a flow type and three extension strings. The TYPE_ constants give four fixed type
 * strings, Audit, Spot, Legacy and Report, and no field in this class holds them.
 */
package com.soldatix.pms.entity;

public class KeyPoint implements IEntity {

    public static final String TYPE_Audit = "Audit";
    public static final String TYPE_Spot = "Spot";
    public static final String TYPE_Legacy = "Legacy";
    public static final String TYPE_REPORT = "Report";
	private static final long serialVersionUID = -4110515682696805751L;
	/**
	 * Names default to empty strings and ids to "0", so an unset object returns text rather than
	 * null for these fields. ID, DemoIMGUrl, StandardSpecifi and the extensions still start as
	 * null.
	 */
	private String KeyName = "";//要点名称
    private String SKID = "";//要点ID
    private String SDTitle = "";//要点所属分项名称
    private String PrjId = "0";//项目id
    private String PrjName = "";//项目名称
    private String SiteId = "0";//标段id
    private String SiteName = "";//标段名称
    private String UserCode = "0";//上传用户code
    private String ID;

    private String DemoIMGUrl;//案例图片Url
    private String StandardSpecifi;
    /**
     * KeyState and PhotosNum both default to 0 and are set separately, so the photo count is not
     * kept in step with the state.
     */
    private int KeyState;//要点上传状态
    
    private String Extension1;
	private String Extension2;
	private String Extension3;
	private int PhotosNum;

	/**
	 * Has the same name and int type as FlowModel's FlowType, and starts at 0 as that field does.
	 */
	private int FlowType;

    public String getSDTitle() {
		return SDTitle;
	}

	public void setSDTitle(String sDTitle) {
		SDTitle = sDTitle;
	}

	public String getKeyName() {
        return KeyName;
    }

    public void setKeyName(String keyName) {
        KeyName = keyName;
    }

    public String getDemoIMGUrl() {
        return DemoIMGUrl;
    }

    public void setDemoIMGUrl(String demoIMGUrl) {
        DemoIMGUrl = demoIMGUrl;
    }

    public String getStandardSpecifi() {
        return StandardSpecifi;
    }

    public void setStandardSpecifi(String standardSpecifi) {
        StandardSpecifi = standardSpecifi;
    }

    public String getExtension1() {
        return Extension1;
    }

    public void setExtension1(String extension1) {
        Extension1 = extension1;
    }

    public String getExtension2() {
        return Extension2;
    }

    public void setExtension2(String extension2) {
        Extension2 = extension2;
    }

    public String getExtension3() {
        return Extension3;
    }

    public void setExtension3(String extension3) {
        Extension3 = extension3;
    }

	public String getSKID() {
		return SKID;
	}

	public void setSKID(String sKID) {
		SKID = sKID;
	}

	public int getKeyState() {
		return KeyState;
	}

	public void setKeyState(int keyState) {
		KeyState = keyState;
	}

	public int getFlowType() {
		return FlowType;
	}

	public void setFlowType(int flowType) {
		FlowType = flowType;
	}

	public String getPrjId() {
		return PrjId;
	}

	public void setPrjId(String prjId) {
		PrjId = prjId;
	}

	public String getPrjName() {
		return PrjName;
	}

	public void setPrjName(String prjName) {
		PrjName = prjName;
	}

	public String getSiteId() {
		return SiteId;
	}

	public void setSiteId(String siteId) {
		SiteId = siteId;
	}

	public String getSiteName() {
		return SiteName;
	}

	public void setSiteName(String siteName) {
		SiteName = siteName;
	}

	public String getUserCode() {
		return UserCode;
	}

	public void setUserCode(String userCode) {
		UserCode = userCode;
	}

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public int getPhotosNum() {
		return PhotosNum;
	}

	public void setPhotosNum(int photosNum) {
		PhotosNum = photosNum;
	}

}
