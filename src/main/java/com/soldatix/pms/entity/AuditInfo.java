/*
 * Carries one rectification record: an id, the patrol or fix time, a text account and an image
 * reference. The fields are public and also have accessors.
 */
package com.soldatix.pms.entity;

public class AuditInfo implements IEntity {

	/**
	 * Fixes the serialized form's version, since IEntity extends Serializable.
	 */
	private static final long serialVersionUID = 3438397991884428907L;
	public String FRID;
	public String AuditTime;// 巡查/隐患整改时间
	public String AuditInfo;// 整改情况
	public String AuditImage;// 隐患整改图片

	public String getFRID() {
		return FRID;
	}

	public void setFRID(String fRID) {
		FRID = fRID;
	}

	public String getAuditTime() {
		return AuditTime;
	}

	public void setAuditTime(String auditTime) {
		AuditTime = auditTime;
	}

	public String getAuditInfo() {
		return AuditInfo;
	}

	public void setAuditInfo(String auditInfo) {
		AuditInfo = auditInfo;
	}

	public String getAuditImage() {
		return AuditImage;
	}

	public void setAuditImage(String auditImage) {
		AuditImage = auditImage;
	}

}
