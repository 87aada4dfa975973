package com.soldatix.pms.pms;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.soldatix.pms.R;
import com.soldatix.pms.util.ImageUtil;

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
		// getImage returns null for a missing or unreadable file, which leaves the view empty, and
		// scales a large photo down so that it fits in memory.
		// FIT_XY stretches the image, ignoring its aspect ratio.
		Bitmap bm = ImageUtil.getImage(photourl);
		iv.setImageBitmap(bm);
		iv.setScaleType(ImageView.ScaleType.FIT_XY);
	}
	
}
