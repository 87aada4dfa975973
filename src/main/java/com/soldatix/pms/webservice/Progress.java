/*
 * Stores how far a WebService list run has got, as a current index and a total count; nothing
 * shown here reads them back.
 */
package com.soldatix.pms.webservice;

/**
 * WebService列表调用的进度：已执行到第几个、共几个。
 */
public class Progress {

	/** 当前序号，从0开始 */
	private int current;

	/** 总数 */
	private int total;

	public void setCurrent(int current) {
		this.current = current;
	}

	public void setTotal(int total) {
		this.total = total;
	}
}
