/*
 * Represents one photo with its id, review state, URL, description, time, coordinates, a picture
 * flag and three extension strings. json2List builds a list of these from a JSON array with Gson.
 * getState maps a numeric state such as S_PhotoState to a status label.
 */
package com.soldatix.pms.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ImageItem implements IEntity {
	private static final long serialVersionUID = -12110834778815998L;
	private String IsPicture;
    public String S_ID;
    public int S_PhotoState;
    public String S_PhotoUrl;
    public String S_PhotoDesc;
    private String time;
    private String lat;
    private String lng;
    private String Extension1;
	private String Extension2;
	private String Extension3;

    static public List<ImageItem> json2List(String json) {
        Type listType = new TypeToken<List<ImageItem>>() {
        }.getType();
        Gson gson = new Gson();

        // Gson fills the fields by their names. Malformed JSON throws JsonSyntaxException, and a
        // null input returns null.
        return gson.fromJson(json, listType);
    }

    static public String getState(int st) {
    	// States 0 to 3 pick a label in array order, so for example state 2 gives 审核未通过.
    	String[] strs = new String[] { "未审核", "通过", "审核未通过","抽查未通过" };
        try {
            return strs[st];
        } catch (Exception e) {
            return "待上传";
        }
    }

    public ImageItem() {

    }

    /**
     * Sets only the id, state and URL, leaving the other fields null.
     */
    public ImageItem(String dId, int dState, String dPhotoUrl) {

        this.S_ID = dId;
        this.S_PhotoState = dState;
        this.S_PhotoUrl = dPhotoUrl;

    }

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getIsPicture() {
		return IsPicture;
	}

	public void setIsPicture(String isPicture) {
		IsPicture = isPicture;
	}

	public String getS_ID() {
		return S_ID;
	}

	public void setS_ID(String s_ID) {
		S_ID = s_ID;
	}

	public int getS_PhotoState() {
		return S_PhotoState;
	}

	public void setS_PhotoState(int s_PhotoState) {
		S_PhotoState = s_PhotoState;
	}

	public String getS_PhotoUrl() {
		return S_PhotoUrl;
	}

	public void setS_PhotoUrl(String s_PhotoUrl) {
		S_PhotoUrl = s_PhotoUrl;
	}

	public String getS_PhotoDesc() {
		return S_PhotoDesc;
	}

	public void setS_PhotoDesc(String s_PhotoDesc) {
		S_PhotoDesc = s_PhotoDesc;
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
    
    
}
