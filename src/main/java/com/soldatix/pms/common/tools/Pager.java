/*
 * Holds one page of a paged result along with the counts needed to decide whether more can be
 * loaded.
 */
package com.soldatix.pms.common.tools;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页数据：当前页、每页条数、总条数和本页的数据。
 */
public class Pager<T> {

	/** 当前页，从1开始 */
	private int currentPage;

	/** 每页条数 */
	private int pageNumber;

	/** 总条数 */
	private int totalItems;

	/** 本页数据，不为null */
	private List<T> datas = new ArrayList<T>();

	public List<T> getDatas() {
		return datas;
	}

	/**
	 * A null list is stored as an empty one, so getDatas() never returns null.
	 */
	public void setDatas(List<T> datas) {
		this.datas = datas == null ? new ArrayList<T>() : datas;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public int getTotalItems() {
		return totalItems;
	}

	public void setTotalItems(int totalItems) {
		this.totalItems = totalItems;
	}

	public int getPageNumber() {
		return pageNumber;
	}

	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}

	/**
	 * 是否还有下一页：本页之后还有数据。例如共25条、每页10条，第2页时为true，第3页时为false。
	 */
	public boolean isHasNextPage() {
		// Compares the items up to the end of this page with the total; all counts start at 0, so
		// a fresh Pager reports no next page.
		return currentPage * pageNumber < totalItems;
	}
}
