/*
 * Base list adapter that keeps its items in memory and uses the view-holder pattern. Subclasses
 * create a holder, bind its child views once per inflated row, and fill it for each position.
 * setListData appends to the existing items and trims the list to the newest THRESHOLD entries.
 * When isDisplayIntervalColor() returns true, rows alternate between two translucent white
 * backgrounds by position parity.
 */
package com.soldatix.pms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewHolderListAdapter<T, H> extends BaseAdapter {
	protected List<T> items = new ArrayList<T>();
	private LayoutInflater mInflater;
	private int resourceId;
	private int[] colors = { 0x80FFFFFF, 0x30FFFFFF };
	private boolean isDisplayIntervalColor = false;

	// 列表最多保留的条目数，超出时丢弃最早的条目
	private static final int THRESHOLD = 1000;

	public ViewHolderListAdapter(Context context, int resourceId) {
		mInflater = LayoutInflater.from(context);
		this.resourceId = resourceId;
	}

	protected boolean isDisplayIntervalColor() {
		return isDisplayIntervalColor;
	}

	/**
	 * Appends and never replaces; null or empty input leaves items unchanged. Example: 990 items
	 * plus 20 new ones gives 1010, so the list is rebuilt from subList(10, 1010), dropping the 10
	 * oldest.
	 */
	public void setListData(List<T> listData) {
		if (listData == null || listData.size() == 0) {
			return;
		}
		items.addAll(listData);
		int size = items.size();
		if (size > THRESHOLD) {
			// Copies into a new ArrayList, so a list returned earlier by getListData no longer
			// reflects the adapter.
			items = new ArrayList<T>(items.subList(size - THRESHOLD, size));
		}

	}

	public List<T> getListData() {
		return items;
	}

	public void clearListData() {
		// Replaces the list rather than clearing it, so an earlier reference from getListData
		// keeps the old items; notifyDataSetChanged is not called here.
		items = new ArrayList<T>();
	}

	@SuppressWarnings("unchecked")
	public View getView(int position, View converView, ViewGroup parent) {
		// A fresh row gets this new holder bound and stored in its tag. On a recycled row, the
		// holder read from the tag replaces it.
		H holder = getHolder();
		if (converView == null) {
			converView = mInflater.inflate(resourceId, null);
			findView(converView, holder);
			converView.setTag(holder);
		} else {
			holder = (H) converView.getTag();
		}
		if (isDisplayIntervalColor()) {
			// Even positions get colors[0] and odd ones get colors[1].
			converView.setBackgroundColor(colors[position % 2]);
		}
		T t = (T) getItem(position);
		refreshView(position, t, converView, holder);
		return converView;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		// The id is just the position, so after a trim in setListData the same id points to a
		// different item.
		return position;
	}

	abstract protected H getHolder();

	abstract protected void findView(View converView, H holder);

	abstract protected void refreshView(int position, T t, View convertView,
			H holder);
}
