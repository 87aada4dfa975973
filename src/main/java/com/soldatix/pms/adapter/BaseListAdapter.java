/*
 * Supplies list screens with a generic adapter whose rows all come from one layout resource.
 * getView inflates that layout only when no recycled row is passed in, paints the alternating
 * background if enabled, and hands the row, its position and its item to the subclass's
 * refreshView. getCount and getItem read the items field directly, so the list a caller hands to
 * setListData and the one getListData returns are the same object the adapter draws from.
 */
package com.soldatix.pms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base list adapter: inflates one layout per row and lets the subclass fill it in refreshView.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
	/**
	 * Never null: it starts empty and setListData swaps a null argument for a new empty list, so
	 * getCount needs no null check.
	 */
	protected List<T> items = new ArrayList<T>();
	private LayoutInflater mInflater;
	private int resourceId;
	/**
	 * Alternating row backgrounds: even positions get 0x80FFFFFF and odd positions get 0x30FFFFFF.
	 * They apply only when isDisplayIntervalColor() returns true.
	 */
	private int[] colors = { 0x80FFFFFF, 0x30FFFFFF };

	public BaseListAdapter(Context context, int resourceId) {
		mInflater = LayoutInflater.from(context);
		this.resourceId = resourceId;
	}

	/**
	 * 是否隔行变色，子类覆盖后可关闭。
	 */
	protected boolean isDisplayIntervalColor() {
		return true;
	}

	/**
	 * Replaces the items with the given list, kept by reference, so later edits to that list show
	 * after notifyDataSetChanged. A null list empties the adapter.
	 */
	public void setListData(List<T> listData) {
		items = listData == null ? new ArrayList<T>() : listData;
	}

	public List<T> getListData() {
		return items;
	}

	public View getView(int position, View converView, ViewGroup parent) {
		if (converView == null) {
			// Inflated with no parent, so the layout root's own layout parameters are ignored; a
			// recycled row is reused as it is, so refreshView must reset every field it sets.
			converView = mInflater.inflate(resourceId, null);
		}
		if (isDisplayIntervalColor()) {
			// The background is set on every call, recycled row or not, so a reused row never
			// keeps the colour of its earlier position.
			converView.setBackgroundColor(colors[position % 2]);
		}
		@SuppressWarnings("unchecked")
		T t = (T) getItem(position);
		refreshView(position, t, converView);
		return converView;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable across data changes.
		return position;
	}

	/**
	 * Called from getView for each row shown, with t equal to items.get(position) and convertView
	 * already inflated.
	 */
	abstract protected void refreshView(int position, T t, View convertView);
}
