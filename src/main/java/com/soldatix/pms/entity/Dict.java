/*
 * Holds one dictionary entry with a code, a name, a parent code and a sort position, all as
 * strings. ParentCode links entries into a tree.
 */
package com.soldatix.pms.entity;

/**
 * 字典表
 */
public class Dict implements IEntity {

	private static final long serialVersionUID = -5448552124058228322L;

	public Dict() {
	}

	/**
	 * A fixed parent-code value exposed as a constant. SortID is text, so sorting on it puts "10"
	 * before "9".
	 */
	public static final String SPOT_PID = "106";

	/**
	 * 字典编号
	 */
	public String DictCode;

	/**
	 * 字典名称
	 */
	public String DictName;

	/**
	 * 父Code
	 */
	public String ParentCode;

	/**
	 * 排序ID
	 */
	public String SortID;

	public String getDictCode() {
		return DictCode;
	}

	public void setDictCode(String dictCode) {
		this.DictCode = dictCode;
	}

	public String getDictName() {
		return DictName;
	}

	public void setDictName(String dictName) {
		this.DictName = dictName;
	}

	public String getParentCode() {
		return ParentCode;
	}

	public void setParentCode(String parentCode) {
		this.ParentCode = parentCode;
	}

	public String getSortID() {
		return SortID;
	}

	public void setSortID(String sortID) {
		this.SortID = sortID;
	}

}
