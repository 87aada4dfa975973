/*
 * Plain holder for one grid cell's ImageView, null until setImage runs.
 */
package com.soldatix.pms.adapter;

import android.widget.ImageView;

/**
 * Cell holder with a single image (ImgGridAdapter).
 */
public class ItemView {
	private ImageView image;

	public ImageView getImage() {
		return image;
	}

	public void setImage(ImageView image) {
		this.image = image;
	}
}
