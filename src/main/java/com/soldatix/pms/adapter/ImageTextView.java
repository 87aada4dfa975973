/*
 * Plain holder pairing one row's ImageView with its caption TextView; both stay null until their
 * setters run.
 */
package com.soldatix.pms.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row holder with an image and its caption (ImageAdapter).
 */
public class ImageTextView {
	private ImageView image;
	private TextView desc;

	public ImageView getImage() {
		return image;
	}

	public void setImage(ImageView image) {
		this.image = image;
	}

	public TextView getDesc() {
		return desc;
	}

	public void setDesc(TextView desc) {
		this.desc = desc;
	}
}
