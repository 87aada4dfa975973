/*
 * Supplies pager screens with a generic adapter that builds every page from one layout.
 * instantiateItem inflates the layout, lets the subclass fill it through initPagerItem and adds it
 * to the container, and destroyItem removes that same view. The returned view is its own key,
 * compared by identity in isViewFromObject, and the page count follows the list given to setData.
 */
package com.soldatix.pms.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Base pager adapter: each page inflates the item layout and the subclass fills it in
 * initPagerItem.
 */
public abstract class BasePagerAdapter<T> extends PagerAdapter {
	private List<T> items = new ArrayList<T>();
	private LayoutInflater mInflater;
	private int itemLayoutId;

	public BasePagerAdapter(Context context, int itemLayoutId) {
		mInflater = LayoutInflater.from(context);
		this.itemLayoutId = itemLayoutId;
	}

	/**
	 * 设置数据，列表按引用保存；null视为空列表。
	 */
	public void setData(List<T> data) {
		items = data == null ? new ArrayList<T>() : data;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	/**
	 * A fresh view is inflated for every page; it is its own key for isViewFromObject.
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Passing the container with attachToRoot false applies the container's layout parameters
		// without adding the view yet; addView follows once initPagerItem has filled it.
		View view = mInflater.inflate(itemLayoutId, container, false);
		initPagerItem(view, items.get(position), position);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// object is the view that instantiateItem returned, so the cast always holds.
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	abstract protected void initPagerItem(View view, T item, int position);
}
