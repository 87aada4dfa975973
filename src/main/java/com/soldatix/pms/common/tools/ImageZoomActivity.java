/*
 * Shows one image file full screen, with touch zoom through SimpleImageZoomListener and zoom
 * in/out buttons. The file path arrives in the intent under IMG, as built by createIntent. A
 * missing path or file, or a failed decode, shows an alert and closes the screen. The buttons, the
 * touch listener and the view share one ImageZoomState, so a change from any of them reaches the
 * view, and tapping the image toggles the buttons. The decoded bitmap is owned here and recycled
 * in onDestroy.
 */
package com.soldatix.pms.common.tools;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ZoomControls;

import com.soldatix.pms.R;
import com.soldatix.pms.common.task.SimpleImageZoomListener;
import com.soldatix.pms.util.DialogUtil;
import com.soldatix.pms.widget.ImageZoomState;
import com.soldatix.pms.widget.ImageZoomView;

import java.io.File;

public class ImageZoomActivity extends Activity {

	public static final String IMG = "__image_name__";
	
	private Bitmap bitmap;
	private ZoomControls zoomCtrl;
	private ImageZoomState zoomState;
	private SimpleImageZoomListener zoomListener;
	private ImageZoomView zoomView;
	
	public static Intent createIntent(Activity activity,String imgName){
		Intent intent = new Intent(activity,ImageZoomActivity.class);
		intent.putExtra(IMG, imgName);
		return intent;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.image_zoom_layout);
		String imgName = getIntent().getStringExtra(IMG);
		// Existence is checked first so a bad path gets its own message rather than the decode
		// error.
		if(imgName == null || !(new File(imgName).exists())){
			DialogUtil.alert(this, "图片不存在!");
			finish();
			return;
		}
		try {
			bitmap = BitmapFactory.decodeFile(imgName);
		} catch (Exception e) {
			DialogUtil.alert(this, "加载图片出错，无法加载大图片!");
			finish();
			return;
		} catch (OutOfMemoryError e) {
			DialogUtil.alert(this, "加载图片出错，无法加载大图片!");
			finish();
			return;
		}
		
		zoomState = new ImageZoomState();
		zoomListener = new SimpleImageZoomListener();
		zoomListener.setZoomState(zoomState);
		
		//设置缩放显示
		zoomCtrl = (ZoomControls) findViewById(R.id.zoomCtrl);
		setImageController();
		
		//设置显示图片
		zoomView = (ImageZoomView) findViewById(R.id.zoomView);
		zoomView.setImage(bitmap);
		zoomView.setImageZoomState(zoomState);
		zoomView.setOnTouchListener(zoomListener);
		zoomView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				setFullScreen();
			}
		});
	}
	
	private void setImageController() {
		zoomCtrl.setOnZoomInClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each press changes zoom by a fixed 0.25, e.g. 1.0 becomes 1.25, and zoom out
				// subtracts the same step.
				float zoom = zoomState.getmZoom() + 0.25f;
				zoomState.setmZoom(zoom);
				// Publishes the new zoom to whatever observes this shared state.
				zoomState.notifyObservers();
			}
		});

		zoomCtrl.setOnZoomOutClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				float zoom = zoomState.getmZoom() - 0.25f;
				zoomState.setmZoom(zoom);
				zoomState.notifyObservers();
			}
		});
	}
	
	/**
	 * 设置全屏
	 */
	private void setFullScreen(){
		if(zoomCtrl != null){
			// Toggles the buttons between shown and hidden, and a visibility of INVISIBLE matches
			// neither branch so it is left as it is.
			if(zoomCtrl.getVisibility() == View.VISIBLE){
				zoomCtrl.hide();
			}else if(zoomCtrl.getVisibility() == View.GONE){
				zoomCtrl.show();
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		if(bitmap != null){
			// Recycled before super.onDestroy, and the bitmap must not be drawn after this point.
			bitmap.recycle();
		}
		super.onDestroy();
	}
	
}
