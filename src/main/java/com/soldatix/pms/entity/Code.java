/*
 * Immutable pair of a code and the name shown for it, both fixed at construction with no setters.
 */
package com.soldatix.pms.entity;

/**
 * 编码和显示名称，用于下拉框（CodeAdapter）和类型列表。
 */
public class Code implements IEntity {

	private static final long serialVersionUID = 7786925130245376373L;

	/** 编码 */
	private String code;

	/** 显示名称 */
	private String codeString;

	public Code(String code, String codeString) {
		this.code = code;
		this.codeString = codeString;
	}

	public String getCode() {
		return code;
	}

	public String getCodeString() {
		return codeString;
	}
}
