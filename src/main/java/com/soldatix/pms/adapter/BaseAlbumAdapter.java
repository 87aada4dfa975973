/*
 * Base for adapters that show at most maxSize items (8 by default) from a list. It inflates one
 * layout per row and leaves subclasses to fill each row in updateView.
 */
package com.soldatix.pms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAlbumAdapter<T> extends BaseAdapter {

	protected List<T> images;
	private LayoutInflater inflater = null;
	private int resId;
	private int maxSize = 8;

	public BaseAlbumAdapter(Context context, int resId) {
		this.inflater = LayoutInflater.from(context);
		this.resId = resId;
	}

	/**
	 * A null argument becomes an empty list. Otherwise the caller's list itself is kept, so later
	 * changes to it appear on the next refresh.
	 */
	public void setImages(List<T> images) {
		if (images != null) {
			this.images = images;
		} else {
			this.images = new ArrayList<T>();
		}
	}

	public void setMaxSize(int maxSize) {
		this.maxSize = maxSize;
	}

	public List<T> getImages() {
		return images;
	}

	@Override
	public int getCount() {
		// getCount reads images, which only setImages assigns. With 12 images and maxSize 8 this
		// returns 8, so positions 8 to 11 are never requested.
		if (images.size() <= maxSize) {
			return images.size();
		} else {
			return maxSize;
		}
	}

	@Override
	public T getItem(int i) {
		return images.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	protected abstract void updateView(int pos, T data, View convertView);

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		if (convertView == null)
			convertView = inflater.inflate(resId, null);
		updateView(position, getItem(position), convertView);
		return convertView;
	}
}
