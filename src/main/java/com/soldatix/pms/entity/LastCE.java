/*
 * Holds a check type code and a status code, both starting as empty strings, so the getters return
 * null only after null is set.
 */
package com.soldatix.pms.entity;

public class LastCE implements IEntity {
	private static final long serialVersionUID = 8784467708356486608L;



	private String CCode = "";//检查类型
	private String RCode = "";//状态
	

	public String getCCode() {
		return CCode;
	}

	public void setCCode(String cCode) {
		CCode = cCode;
	}

	public String getRCode() {
		return RCode;
	}

	public void setRCode(String rCode) {
		RCode = rCode;
	}


}
