/*
 * Holds one location fix: latitude and longitude as doubles plus optional address and time text,
 * with toString giving the text shown on screen.
 */
package com.soldatix.pms.entity;

/**
 * 定位结果
 */
public class GpsLoc implements IEntity {

	private static final long serialVersionUID = -2218793350745160839L;

	/** 纬度 */
	private double Lat;

	/** 经度 */
	private double Lng;

	/** 地址 */
	private String Address;

	/** 定位时间 */
	private String Time;

	public double getLat() {
		return Lat;
	}

	public void setLat(double lat) {
		this.Lat = lat;
	}

	public double getLng() {
		return Lng;
	}

	public void setLng(double lng) {
		this.Lng = lng;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		this.Address = address;
	}

	public String getTime() {
		return Time;
	}

	public void setTime(String time) {
		this.Time = time;
	}

	/**
	 * 界面上显示的位置文本，例如 "经度:113.2,纬度:23.1\n地址:某某路"。
	 */
	@Override
	public String toString() {
		// Longitude comes first, and a null address prints as empty text rather than the word
		// null.
		return "经度:" + Lng + ",纬度:" + Lat + "\n地址:" + (Address == null ? "" : Address);
	}
}
