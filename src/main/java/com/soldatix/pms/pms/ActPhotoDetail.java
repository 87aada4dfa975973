package com.soldatix.pms.pms;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.soldatix.pms.R;

/**
 * Shows the local image file whose path arrives in the "photourl" extra.
 */
public class ActPhotoDetail extends ActBase {
	private ImageView iv;
	@Override
	protected int getLayoutId() {
		return R.layout.act_photo_detail;
	}
	@Override
	protected void initUI() {
		super.initUI();
		iv = (ImageView)findViewById(R.id.photourl);
		String photourl = getIntent().getStringExtra("photourl");
		// decodeFile returns null for a missing or unreadable file, which leaves the view empty.
		// FIT_XY stretches the image, ignoring its aspect ratio.
		Bitmap bm = BitmapFactory.decodeFile(photourl);
		iv.setImageBitmap(bm);
		iv.setScaleType(ImageView.ScaleType.FIT_XY);
	}
	
}
