/*
 * Shows a local image full screen with Cancel and OK buttons, building all views in code. onCreate
 * decodes the path from the intent once and keeps the bitmap; if decoding gives null the activity
 * closes at once without setting a result. OK crops the centre square, overwrites the original
 * file as JPEG and returns the path with RESULT_OK. Cancel or Back finishes without a result,
 * which the caller receives as RESULT_CANCELED.
 */
package com.soldatix.pms.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.soldatix.pms.util.ImageUtil;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 裁剪图片：显示extra "image"给出的本地图片，点“确定”后取中间的正方形覆盖保存到原路径，
 * 以extra "imageName"返回该路径（调用方按路径替换列表中的原图）。
 */
public class ActCropImage extends Activity {

	private String mPath;
	private Bitmap mBitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mPath = getIntent().getStringExtra("image");
		mBitmap = ImageUtil.getImage(mPath);
		if (mBitmap == null) {
			Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.BLACK);
		ImageView iv = new ImageView(this);
		iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
		iv.setImageBitmap(mBitmap);
		// Height 0 with weight 1 lets the image take all the space the button bar leaves.
		root.addView(iv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

		LinearLayout bar = new LinearLayout(this);
		Button btnCancel = new Button(this);
		btnCancel.setText("取消");
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		bar.addView(btnCancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		Button btnOk = new Button(this);
		btnOk.setText("确定");
		btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				doCrop();
			}
		});
		bar.addView(btnOk, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		setContentView(root);
	}

	/**
	 * 取图片中间边长为短边的正方形，JPEG质量80保存
	 */
	private void doCrop() {
		int side = Math.min(mBitmap.getWidth(), mBitmap.getHeight());
		// Offsets centre the square: a 4000 x 3000 image gives side 3000, starting at x = 500, y =
		// 0.
		Bitmap square = Bitmap.createBitmap(mBitmap, (mBitmap.getWidth() - side) / 2, (mBitmap.getHeight() - side) / 2, side, side);
		FileOutputStream out = null;
		try {
			// Writes over the source path, so once this succeeds the uncropped file is gone.
			out = new FileOutputStream(mPath);
			square.compress(Bitmap.CompressFormat.JPEG, 80, out);
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
			// The finally block still closes the stream, and the activity stays open so the user
			// can try again or cancel.
			return;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		Intent data = new Intent();
		data.putExtra("imageName", mPath);
		setResult(RESULT_OK, data);
		finish();
	}
}
