/*
 * A full-screen pager that shows a list of images one per page, with a "(n/total)" label, and
 * closes with a fade-out. The list and the start position are static fields, so callers must fill
 * them through setImageList and setCurrentIndex before starting the activity, because onCreate
 * reads them. Each page builds its own zoom state and touch listener, converts the item's photo
 * url with ImageUtil.getOImage, and loads it through DownloadImage into the big-image directory.
 * One shared progress bar shows until a result arrives.
 */
package com.soldatix.pms.common.tools;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.BasePagerAdapter;
import com.soldatix.pms.common.task.SimpleImageZoomListener;
import com.soldatix.pms.entity.ImageItem;
import com.soldatix.pms.util.FileUtil;
import com.soldatix.pms.util.ImageUtil;
import com.soldatix.pms.widget.ImageZoomState;
import com.soldatix.pms.widget.ImageZoomView;

import java.util.ArrayList;
import java.util.List;

public class ImageViewPager extends Activity{

	private static final String TAG="ImageViewPager";
	
	private ImageButton btnLeft;
	private Button btnRight;
	private ViewPager viewPager = null;
	private TextView pageLabel;
	private ImagePagerAdapter adapter = null;
	/**
	 * Shared by all instances, and a null or empty list makes the activity close with a toast.
	 */
	private static List<ImageItem> imageList = new ArrayList<ImageItem>();
	private static int index = 0;
	private ProgressBar pb = null;
	
	public static void setImageList(List<ImageItem> imageList) {
		ImageViewPager.imageList = imageList;
	}

	public static void setCurrentIndex(int index) {
		ImageViewPager.index = 0;
		ImageViewPager.index = index;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.image_viewpager);
		initUI();
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		// Called after finish, so the closing transition has no enter animation and fades this
		// screen out.
		overridePendingTransition(0, R.anim.fade_out);
	}
	
	
	private void initUI(){
		
		//标题栏
		btnLeft = (ImageButton)findViewById(R.id.btn_left);
		btnLeft.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(0, R.anim.fade_out);
			}
		});
		
		btnRight = (Button)findViewById(R.id.btn_right);
		btnRight.setVisibility(View.INVISIBLE);
		// Checked before the pager and adapter are built, and finish followed by return skips the
		// rest of setup.
		if(imageList == null || imageList.size() <= 0){
			Toast.makeText(this, "加载大图失败", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		//viewpager
		pb = (ProgressBar) findViewById(R.id.pb);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		pageLabel = (TextView)findViewById(R.id.pageLabel);
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {

				setPageInfo(position);
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		adapter = new ImagePagerAdapter(this,R.layout.image_viewpager_item);
		adapter.setData(imageList);
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(index, true);
		// The label is set directly so it is correct even when selecting the start page reports no
		// page change.
		setPageInfo(index);
	}
	
	/**
	 * 设置分页控件信息
	 * @param index
	 */
	private void setPageInfo(int index){
		int count = imageList.size();
		// Positions are 0-based but the label is 1-based, so position 2 of 5 items shows (3/5).
		String pageInfo = String.format("(%d/%d)", (index+1),count);
		pageLabel.setText(pageInfo);
	}
	
	private class ImagePagerAdapter extends BasePagerAdapter<ImageItem>{

		public ImagePagerAdapter(Context context,int resId) {
			super(context,resId);
		}

		@Override
		protected void initPagerItem(View view , final ImageItem item,int position) {
			
			final ImageZoomView imageView = (ImageZoomView)view.findViewById(R.id.image);
			final String imgUrl = ImageUtil.getOImage(item.getS_PhotoUrl());
			ImageZoomState state = new ImageZoomState();
			SimpleImageZoomListener listener = new SimpleImageZoomListener();
			listener.setZoomState(state);
			imageView.setImageZoomState(state);
			imageView.setOnTouchListener(listener);
			imageView.setTag(imgUrl);
			imageView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					//点击旋转图片
					imageView.RotateImage();
					Log.d(TAG, imgUrl);
				}
			});
			// One progress bar serves every page, so when several pages load at once, whichever
			// finishes first hides it.
			pb.setVisibility(View.VISIBLE);
			DownloadImage.loadImage(new DownloadImageListener() {
				
				@Override
				public void onImageLoadSuccess(BitmapDrawable bitmap, String url) {
					pb.setVisibility(View.GONE);
					// Runs on the thread that called loadImage, here the UI thread, so views can
					// be changed directly.
					imageView.setImage(bitmap.getBitmap());
				}
				
				@Override
				public void onImageLoadFail(String url) {
					pb.setVisibility(View.GONE);
					// On failure only items whose photo state is -1 get an image, read through
					// ImageUtil.getImage with the url, and all other items stay blank.
					if(item.getS_PhotoState() == -1){
						imageView.setImage(ImageUtil.getImage(url));
					}
				}
			}, imgUrl, FileUtil.getSDBigImagePath());
		}
	}

}
