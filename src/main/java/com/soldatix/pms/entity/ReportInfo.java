/*
 * Groups the text and photos of one inspection report by section: a report description, a
 * self-check section and a spot-check section. Each section has its text and an ImageItem list,
 * and the last two also carry a single photo URL string. The section fields are public and also
 * have accessors, so either path reads and writes the same value. Three private extension strings
 * carry extra text with no rule attached.
 */
package com.soldatix.pms.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 检查内容 工程联系函 / 来文回复/ 说明/ 台账/
 */
public class ReportInfo implements IEntity {
	private static final long serialVersionUID = 3886726975066478546L;

	/**
	 * 工程联系函 / 来文回复/ 说明/ 台账
	 */
	public String ReportDesc; // text
	/**
	 * 工程联系函 / 来文回复/ 说明/ 台账
	 */
	public List<ImageItem> ReportPhotoList = new ArrayList<ImageItem>();

	/**
	 * 工程自检自讯
	 */
	public String AuditInfo; // text
	/**
	 * 工程自检自讯
	 */
	public String AuditPhotoUrl;
	/**
	 * 工程自检自讯
	 */
	public List<ImageItem> AuditPhotoList = new ArrayList<ImageItem>();

	/**
	 * 安全目标
	 */
	public String SpotCheckInfo;// text
	/**
	 * 安全目标
	 */
	public String SpotCheckPhotoUrl;
	/**
	 * 安全目标
	 */
	public List<ImageItem> SpotCheckPhotoList = new ArrayList<ImageItem>();

	/**
	 * Spare text fields that are private, unlike the section fields, so they are reached only
	 * through their accessors.
	 */
	private String Extension1;// 扩展字段1
	private String Extension2;// 扩展字段2
	private String Extension3;// 扩展字段3；

	public String getReportDesc() {
		return ReportDesc;
	}

	public void setReportDesc(String reportDesc) {
		this.ReportDesc = reportDesc;
	}

	/**
	 * Returns the live list, not a copy, so edits made through the result change this object. The
	 * list starts empty, so it is non-null until setReportPhotoList stores something else, null
	 * included.
	 */
	public List<ImageItem> getReportPhotoList() {
		return ReportPhotoList;
	}

	/**
	 * Stores the caller's reference itself, so later edits to that list show up here.
	 */
	public void setReportPhotoList(List<ImageItem> reportPhotoList) {
		this.ReportPhotoList = reportPhotoList;
	}

	public List<ImageItem> getAuditPhotoList() {
		return AuditPhotoList;
	}

	public void setAuditPhotoList(List<ImageItem> auditPhotoList) {
		this.AuditPhotoList = auditPhotoList;
	}

	public List<ImageItem> getSpotCheckPhotoList() {
		return SpotCheckPhotoList;
	}

	public void setSpotCheckPhotoList(List<ImageItem> spotCheckPhotoList) {
		this.SpotCheckPhotoList = spotCheckPhotoList;
	}

	public String getAuditInfo() {
		return AuditInfo;
	}

	public void setAuditInfo(String auditInfo) {
		AuditInfo = auditInfo;
	}

	/**
	 * The single URL string is separate from AuditPhotoList, and nothing here keeps the two in
	 * step.
	 */
	public String getAuditPhotoUrl() {
		return AuditPhotoUrl;
	}

	public void setAuditPhotoUrl(String auditPhotoUrl) {
		AuditPhotoUrl = auditPhotoUrl;
	}

	public String getSpotCheckInfo() {
		return SpotCheckInfo;
	}

	public void setSpotCheckInfo(String spotCheckInfo) {
		SpotCheckInfo = spotCheckInfo;
	}

	public String getSpotCheckPhotoUrl() {
		return SpotCheckPhotoUrl;
	}

	public void setSpotCheckPhotoUrl(String spotCheckPhotoUrl) {
		SpotCheckPhotoUrl = spotCheckPhotoUrl;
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
