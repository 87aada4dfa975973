/*
 * Base activity for the photo-report screens. A subclass's getType() picks a row of tab titles, a
 * set of pager pages and the layouts that initUI inflates. A camera shot (request 99) or a crop
 * (request 109) goes through onActivityResult, then initImage, then loadImage, which adds it to
 * mImageList and to the photo wall. Tapping a thumbnail stores its path in SystemEnv and sets
 * mImage, and the context-menu actions then read both. Location callbacks fill mLoc and set
 * isReceiveGps, which doTakePhoto checks. doUploadImage records each pending photo in
 * DBUploadImage and queues it with UpLoadFileUtil.
 */
package com.soldatix.pms.pms.comm;

import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.soldatix.pms.R;
import com.soldatix.pms.common.handler.DummyMessageHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.common.tools.DownLoadFileListener;
import com.soldatix.pms.common.tools.DownloadFile;
import com.soldatix.pms.common.tools.ImageViewPager;
import com.soldatix.pms.common.uploadlist.UpLoadFileUtil;
import com.soldatix.pms.entity.GpsLoc;
import com.soldatix.pms.entity.ImageItem;
import com.soldatix.pms.entity.KeyPoint;
import com.soldatix.pms.entity.SpotInfo;
import com.soldatix.pms.entity.UploadImage;
import com.soldatix.pms.entity.User;
import com.soldatix.pms.image.ActCropImage;
import com.soldatix.pms.local.DBUploadImage;
import com.soldatix.pms.local.DBUser;
import com.soldatix.pms.pms.ActViewPagerBase;
import com.soldatix.pms.pms.App;
import com.soldatix.pms.pms.SystemEnv;
import com.soldatix.pms.pms.audit.ActDoAudit;
import com.soldatix.pms.pms.report.ActReportPhotoInfo;
import com.soldatix.pms.pms.report.ActTJKeyPointList;
import com.soldatix.pms.pms.spot.ActSpotInfo;
import com.soldatix.pms.pms.spot.SpotListAdapter;
import com.soldatix.pms.util.FileUtil;
import com.soldatix.pms.util.ImageUtil;
import com.soldatix.pms.util.NetworkUtil;
import com.soldatix.pms.webservice.service.WSOGetSpotList;
import com.soldatix.pms.webservice.service.WSOResponse;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import net.tsz.afinal.FinalBitmap;

/**
 * 拍照上报页面
 * 
 */
public abstract class ActPhotoManager extends ActViewPagerBase implements
		View.OnClickListener {

	private static final String TAG = "ActPhotoManager";

	/**
	 * Set to this in initUI and used as the context for uploads and the spot-list handler.
	 */
	protected ActPhotoManager mContext = null;
	protected Button btnXC;
	/**
	 * Photos on the local wall, in the order they were added; lookBigImage uses positions in this
	 * list, and doTakePhoto stops new shots once it holds MAX_NUM items.
	 */
	protected List<ImageItem> mImageList = new ArrayList<ImageItem>();
	/**
	 * Photo the context menu, crop, delete and retake act on; set by a thumbnail tap or rebuilt by
	 * initImage.
	 */
	protected ImageItem mImage = null;

	/**
	 * Values 0 to 5 index the rows of mTitle, so they must stay in the same order as those rows.
	 */
	protected static final int Type_Report = 0;
	protected static final int Type_Audit = 1;
	protected static final int Type_Spot = 2;
	protected static final int Type_Legacy = 3;
	protected static final int Type_Fast = 4;
	protected static final int Type_Temporary = 5;

	protected int mMinPhotos = 0;
	protected boolean isMustCapture = true;
	/**
	 * Set only in receivedLocation, and only when txtLoc exists; until then doTakePhoto refuses to
	 * open the camera.
	 */
	protected boolean isReceiveGps = false;
	protected boolean isClickSubmit = false;
	protected GpsLoc mLoc = new GpsLoc();
	protected Button btnTakePhoto = null;
	protected Button btnSubmit = null;
	protected Button btnSave = null;
	/**
	 * When true, a fresh camera photo is first sent to ActCropImage and is only added to the wall
	 * once the crop result comes back.
	 */
	protected boolean isNeedCrop = false;
	/**
	 * Which pages are inflated depends on the type in initUI; pages a type does not use stay null.
	 */
	protected View mPagerOne = null;
	protected View mPagerTwo = null;
	protected View mPagerThree = null;
	protected View mPagerFour = null;
	protected LinearLayout mPhotoWall = null;
	protected LinearLayout rPhotoWall = null;
	protected Button btnRefresh = null;
	protected TextView txtLoc = null;
	protected KeyPoint mKP = null;
	protected User mUser = null;
	/**
	 * Makes initDemo run only once, the first time the standard page is selected.
	 */
	private boolean isLoadDemo = false;
	protected int mState = 0;
	/**
	 * Limit for new shots only; a retake passes nowTake=true and skips the check, because it
	 * replaces a photo rather than adding one.
	 */
	private static final int MAX_NUM = 10;

	/**
	 * Cleared by doUploadImage when a photo still needs a retake; set back to true whenever the
	 * non-spot branch starts with at least one photo.
	 */
	public boolean isJump = true;

	/**
	 * Each row must have as many titles as getPagerView returns pages for that type; for example,
	 * Type_Spot has four titles for its four pages.
	 */
	private String[][] mTitle = { { "拍照上报", "抽查记录", "施工标准" }, // Type_Report
			{ "上报照片", "抽查记录", "施工标准" }, // Type_Audit
			{ "上报照片", "抽查照片", "抽查记录", "施工标准" }, // Type_Spot
			{ "拍照上报" }, // Type_Legacy
			{ "拍照上报", "待上传列表" }, // 快速上报模块
			{ "拍照上报", "待上传列表" } // 临时上报模块
	};

	@Override
	protected String[] getTitles() {

		// A getType() value outside 0 to 5 throws ArrayIndexOutOfBoundsException here.
		return mTitle[getType()];
	}

	// Pages in the order of mTitle[getType()]
	@Override
	protected List<View> getPagerView() {
		// For Report and Audit the spot list sits in the middle, so the standard page is at
		// position 2, which is the position onPageSelected loads the demo on; Fast and Temporary
		// use the two-page default.
		switch (getType()) {
		case Type_Report:
		case Type_Audit:
			return Arrays.asList(mPagerOne, mPagerFour, mPagerTwo);
		case Type_Spot:
			return Arrays.asList(mPagerThree, mPagerOne, mPagerFour, mPagerTwo);
		case Type_Legacy:
			return Arrays.asList(mPagerOne);
		default:
			return Arrays.asList(mPagerOne, mPagerTwo);
		}
	}

	protected abstract int getType();

	@Override
	protected void initUI() {
		super.initUI();

		mContext = this;
		mUser = App.getInstance().getLoginUser();
		mInflater = getLayoutInflater();
		// Audit and Spot also take rPhotoWall from the report-info page, where the photos already
		// reported are shown.
		if (getType() == Type_Report) {
			mPagerOne = mInflater.inflate(R.layout.pms_pager_report, null);
			mPagerTwo = mInflater.inflate(R.layout.pms_pager_demo, null);
			mPagerFour = mInflater
					.inflate(R.layout.pms_pager_spot_list, null);
		} else if (getType() == Type_Audit) {
			mPagerOne = mInflater
					.inflate(R.layout.pms_pager_report_info, null);
			mPagerTwo = mInflater.inflate(R.layout.pms_pager_demo, null);
			rPhotoWall = (LinearLayout) mPagerOne
					.findViewById(R.id.layout_photo_wall);
			mPagerFour = mInflater
					.inflate(R.layout.pms_pager_spot_list, null);
			viewPager.setCurrentItem(0);
		} else if (getType() == Type_Spot) {
			mPagerOne = mInflater.inflate(R.layout.pms_pager_spot, null);
			mPagerTwo = mInflater.inflate(R.layout.pms_pager_demo, null);
			mPagerThree = mInflater.inflate(R.layout.pms_pager_report_info,
					null);
			rPhotoWall = (LinearLayout) mPagerThree
					.findViewById(R.id.layout_photo_wall);
			mPagerFour = mInflater
					.inflate(R.layout.pms_pager_spot_list, null);

			// Spot opens on its capture page at position 1 instead of the reported photos at
			// position 0.
			viewPager.setCurrentItem(1);
		} else if (getType() == Type_Legacy) {
			mPagerOne = mInflater.inflate(R.layout.pms_pager_qs_report, null);

		} else if (getType() == Type_Fast) {
			mPagerOne = mInflater.inflate(R.layout.pms_pager_fast_report, null);
			mPagerTwo = mInflater.inflate(R.layout.pms_pager_fast_list, null);

		} else if (getType() == Type_Temporary) {
			mPagerOne = mInflater.inflate(R.layout.pms_pager_temporary, null);
			mPagerTwo = mInflater.inflate(R.layout.pms_pager_fast_list, null);
		}

		// An unknown type inflates nothing, so setup stops here and the buttons are never wired.
		if (mPagerOne == null) {
			return;
		}

		// pv is then read by doTakePhoto, goKeyPointPage and downloadImage's audit jump.
		pv = getPageValue();

		initPageValue(pv);
		// A page without its key point has finished in initPageValue.
		if (isFinishing()) {
			return;
		}

		// Only the key-point types have a spot-list page, and initSpotList needs mKP for its
		// request.
		if (getType() == Type_Report || getType() == Type_Audit
				|| getType() == Type_Spot) {
			initSpotList();
		}

		// 拍照按钮
		btnTakePhoto = (Button) findViewById(R.id.btn_take_photo);
		// 相册按钮
		btnXC = (Button) findViewById(R.id.btn_select_photo);

		// The buttons are looked up in the whole activity rather than in a page, so the layout
		// must contain all four or the setOnClickListener calls below throw.
		btnSubmit = (Button) findViewById(R.id.btn_submit);

		btnSave = (Button) findViewById(R.id.btn_save);

		btnSave.setOnClickListener(this);
		btnTakePhoto.setOnClickListener(this);
		btnSubmit.setOnClickListener(this);
		btnXC.setOnClickListener(this);

		// Audit has no local photo wall and cannot take photos, so its capture, save and submit
		// buttons are hidden and no location text is kept.
		if (getType() != Type_Audit) {
			mPhotoWall = (LinearLayout) mPagerOne
					.findViewById(R.id.layout_photo_wall);
			txtLoc = (TextView) mPagerOne.findViewById(R.id.txt_location);
			txtLoc.setText("正在获取位置信息...");
			// 刷新
			btnRefresh = (Button) mPagerOne.findViewById(R.id.btn_refresh);
			btnRefresh.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					txtLoc.setText("正在获取位置信息...");
					// The new position arrives later through receivedLocation, which replaces the
					// waiting text.
					refreshLocation();
				}
			});

			// Needed so that a thumbnail tap can open the menu with openContextMenu.
			this.registerForContextMenu(mPhotoWall);
		} else {
			btnSave.setVisibility(View.GONE);
			btnTakePhoto.setVisibility(View.GONE);
			btnSubmit.setVisibility(View.GONE);
		}

		mImageList.clear();
		// mFinalBitmap must exist before loadImage or downloadImage show a photo that is not a
		// local file.
		initFinalBitmap();

	}

	/**
	 * For the key-point types, a missing key point shows a toast and finishes the activity. Jump
	 * types 0 and 3 stamp flow type, project and site names and ids, and the user code onto mKP;
	 * type 2 stamps the same fields except the names; type 1 takes the key point as it is; any
	 * other jump type leaves mKP null.
	 */
	private void initPageValue(PageValue pv) {

		if (getType() != Type_Legacy && getType() != Type_Fast
				&& getType() != Type_Temporary) {

			if (pv.getKeyPoint() == null) {
				doToast("拍照点信息不能为空");
				finish();
				return;
			}

			if (pv.getJumpType() == 0 || pv.getJumpType() == 3) {
				this.mKP = pv.getKeyPoint();
				this.mState = pv.getKeyPoint().getKeyState();
				this.mKP.setFlowType(pv.getFlowType());
				this.mKP.setPrjName(pv.getPrjName());
				this.mKP.setSiteName(pv.getSiteName());
				this.mKP.setPrjId(pv.getPrjId());
				this.mKP.setSiteId(pv.getSiteId());
				this.mKP.setUserCode(mUser.getUserCode());
			} else if (pv.getJumpType() == 1) {
				this.mKP = pv.getKeyPoint();
				this.mState = pv.getKeyPoint().getKeyState();

			} else if (pv.getJumpType() == 2) {
				this.mKP = pv.getKeyPoint();
				this.mState = pv.getKeyPoint().getKeyState();
				this.mKP.setFlowType(pv.getFlowType());
				this.mKP.setPrjId(pv.getPrjId());
				this.mKP.setSiteId(pv.getSiteId());
				this.mKP.setUserCode(mUser.getUserCode());
			}
		}

	}

	/**
	 * Fills the standard page: the spec text at once, and the demo image after it is downloaded to
	 * the SD cache, with the placeholder shown on failure. Tapping the image opens it in the
	 * big-image viewer as a one-item list; the tap does nothing when the demo URL is empty.
	 */
	private void initDemo(final KeyPoint kp) {
		TextView txtDesc = (TextView) mPagerTwo
				.findViewById(R.id.txt_standard);
		final ImageView ivDemo = (ImageView) mPagerTwo
				.findViewById(R.id.iv_demo);

		txtDesc.setText(kp.getStandardSpecifi());
		DownloadFile.loadFile(new DownLoadFileListener() {

			@Override
			public void onFileLoadSuccess(String filePath, String fileName) {
				ImageUtil.loadImage(ivDemo, filePath);
			}

			@Override
			public void onFileLoadFail(String msg) {
				ivDemo.setImageResource(R.drawable.loading_list_null);
			}
		}, kp.getDemoIMGUrl(), FileUtil.getSDCachePath());

		ivDemo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (TextUtils.isEmpty(mKP.getDemoIMGUrl())) {
					return;
				}
				List<ImageItem> list = new ArrayList<ImageItem>();
				ImageItem item = new ImageItem();
				item.setS_PhotoUrl(mKP.getDemoIMGUrl());
				list.add(item);
				lookBigImage(0, list);
			}
		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_take_photo:
			doTakePhoto(false);
			break;
		case R.id.btn_select_photo:
			selectImg();
			break;
		case R.id.btn_submit:
			doSubimt();
			break;
		case R.id.btn_save:
			doSave();
			break;
		default:
			break;
		}
	}
	
	protected abstract void doSave();

	protected abstract void doSubimt();

	protected abstract boolean checkSubmit();

	/**
	 * Does nothing here; a subclass overrides it to pick from the album.
	 */
	protected void selectImg() {

	}

	// 删除上报照片
	protected abstract void doDelete();

	// 批量上传照片
	protected void doUploadImage(String uuid, String url) {

		if (getType() == Type_Spot) {
			for (int i = 0; i < mImageList.size(); i++) {
				if (mImageList.get(i).getS_PhotoState() <= 0) {
					long flag = DBUploadImage.insert(getUploadImage(uuid,
							mImageList.get(i).getS_ID(), mImageList.get(i)
									.getLng(), mImageList.get(i).getLat(),
							mImageList.get(i).getTime()));
					// A positive insert result is the new row's key, and it is passed to the
					// uploader as a string so the upload can be matched to its record.
					if (flag > 0) {

						UpLoadFileUtil.upLoad(mContext, url, flag + "",
								mImageList.get(i).getS_PhotoUrl(), "1",
								mImageList.get(i).getIsPicture());
					}
				}
			}
		} else {
			if (mImageList.size() == 0) {
				return;
			} else {
				isJump = true;
			}
			for (int i = 0; i < mImageList.size(); i++) {
				if (mImageList.get(i).getS_PhotoState() == -1) {
					long flag = DBUploadImage.insert(getUploadImage(uuid,
							mImageList.get(i).getS_ID(), mImageList.get(i)
									.getLng(), mImageList.get(i).getLat(),
							mImageList.get(i).getTime()));
					if (flag > 0) {

						UpLoadFileUtil.upLoad(mContext, url, flag + "",
								mImageList.get(i).getS_PhotoUrl(), "1",
								mImageList.get(i).getIsPicture());
					}
				}
				if (mImageList.get(i).getS_PhotoState() > 1) {
					showToast(this, "存在未重拍的照片，请重拍之后上传");
					isJump = false;
					return;
				}
			}
		}
	}

	// 拍照事件
	protected void doTakePhoto(boolean nowTake) {
		if (!isReceiveGps) {
			doToast("没有获取到GPS,不能拍照");
			return;
		}
		if (mImageList.size() >= MAX_NUM&&!nowTake) {
			doToast("照片最多拍" + MAX_NUM + "张，您不能继续拍照!");
			return;
		}
		// Read by initImage when the photo comes back, to choose between adding a new photo and
		// replacing mImage.
		isRetake = nowTake;
		String photoName = "";	
		User user = DBUser.find();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddhhmmss");
		String timeStamp = formatter.format(System.currentTimeMillis());
		if (this.pv.getKeyPoint() == null) {
			photoName = this.pv.getSiteName() + "-遗留问题-" + user.getTName() + "-"
					+ timeStamp;
		} else {
			photoName = this.pv.getSiteName() + "-"
					+ this.pv.getKeyPoint().getKeyName() + "-" + user.getTName()
					+ "-" + timeStamp;
		}
		ImageUtil.getPicture(this, this.pv.getPrjName(), photoName);
	}

	protected abstract void doCheckData();

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// The path saved in SystemEnv must point to an existing file; it is then swapped for the
		// path that ImageUtil.getThumbImagePath returns, and every later step uses that path.
		if (requestCode == 99
				&& resultCode == RESULT_OK) {
			if (!TextUtils.isEmpty(SystemEnv.getImagePath())
					&& new File(SystemEnv.getImagePath()).exists()) {
				String path = ImageUtil.getThumbImagePath(
						SystemEnv.getImagePath(), ".jpg");
				SystemEnv.saveImagePath(path);
				if (isNeedCrop) {
					Intent intent = new Intent(mActivity, ActCropImage.class);
					intent.putExtra("image", SystemEnv.getImagePath());
					startActivityForResult(intent, 109);
				} else {
					initImage();
					this.loadImage(mPhotoWall, mImage);
				}
			} else {
				doToast("拍摄照片不存在！!");
			}
		} else if (requestCode == 109 && resultCode == RESULT_OK) {
			// The crop screen returns the new file in the "imageName" extra; initImage then runs
			// with whatever isRetake the last doTakePhoto set.
			String path = data.getStringExtra("imageName");
			SystemEnv.saveImagePath(path);
			initImage();
			this.loadImage(mPhotoWall, mImage);
			Log.e(TAG, path);

		}
	}

	/**
	 * *是否是在上次点位上重拍照片
	 */
	private boolean isRetake = false;

	/**
	 * 重置图片 重拍将原照片覆盖掉
	 */
	private void initImage() {

		if (!isRetake) {
			mImage = new ImageItem("0", -1, SystemEnv.getImagePath());

			mImage.setLng(mLoc.getLng() + "");
			mImage.setLat(mLoc.getLat() + "");
			mImage.setIsPicture("1");
			SimpleDateFormat formatter = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
			mImage.setTime(formatter.format(curDate));

			for (ImageItem img : mImageList) {
				if (img.getS_PhotoUrl().equals(SystemEnv.getImagePath())) {
					// The break right after remove keeps the for-each loop from throwing
					// ConcurrentModificationException.
					this.mImageList.remove(img);
					break;
				}
			}

		} else {
			for (ImageItem img : mImageList) {
				String path = this.mImage.getS_PhotoUrl();

				if (img.getS_PhotoUrl().equals(path)) {
					this.mImageList.remove(img);
					View vv = this.mPhotoWall.findViewWithTag(mImage
							.getS_PhotoUrl());
					if (vv != null) {
						mPhotoWall.removeView(vv);
					}
					break;
				}
			}

			mImage.setLng(mLoc.getLng() + "");
			mImage.setLat(mLoc.getLat() + "");
			mImage.setIsPicture("1");
			SimpleDateFormat formatter = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
			mImage.setTime(formatter.format(curDate));
			mImage.setS_PhotoState(-1);
			mImage.setS_PhotoUrl(SystemEnv.getImagePath());

		}

		// Always appended at the end, so a retaken photo moves to the end of the list and of the
		// wall.
		mImageList.add(mImage);

	}

	/**
	 * 加载图片
	 */
	protected void loadImage(LinearLayout photoWall, final ImageItem image) {

		if (photoWall == null) {
			return;
		}
		if (image == null) {
			return;
		}
		View v = photoWall.findViewWithTag(image.getS_PhotoUrl());
		if (v != null) {
			photoWall.removeView(v);
		}
		v = mInflater.inflate(R.layout.pms_image_item, null);
		final ImageView iv = (ImageView) v.findViewById(R.id.image);

		TextView txtState = (TextView) v.findViewById(R.id.result);
		TextView txtDesc = (TextView) v.findViewById(R.id.desc);

		txtState.setText(ImageItem.getState(image.getS_PhotoState()));

		if (image.getS_PhotoState() > 0) {
			txtDesc.setText(image.getS_PhotoDesc() == null ? "" : image
					.getS_PhotoDesc());
		}

		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The saved path and mImage are what the menu actions read, so they must be set
				// before the menu opens.
				SystemEnv.saveImagePath(v.getTag().toString());
				mImage = image;
				ActPhotoManager.this.openContextMenu(v);
			}
		});
		// State -1 means a local file not yet uploaded, so it is loaded straight from disk; other
		// states are given to FinalBitmap, which loads them through its caches.
		if(image.getS_PhotoState()==-1){
			ImageUtil.loadImage(iv, image.getS_PhotoUrl());
		}else{
			mFinalBitmap.display(iv, image.getS_PhotoUrl());
		}
		v.setTag(image.getS_PhotoUrl());

		photoWall.addView(v);
	}

	/**
	 * 收到定位结果时更新位置信息
	 */
	@Override
	protected void receivedLocation(double lng, double lat, BDLocation location) {
		super.receivedLocation(lng, lat, location);
		if (txtLoc != null) {
			mLoc.setAddress(location.getAddrStr());
			mLoc.setLng(lng);
			mLoc.setLat(lat);
			mLoc.setTime(location.getTime());
			txtLoc.setText(mLoc.toString());
			isReceiveGps = true;
		} else {
			return;
		}

	}

	/**
	 * Items depend on mImage's state: delete only for a new local photo (state -1, ID "0"); audit
	 * info for state above 0; crop for state -1; retake for every state except 1; big view always.
	 * The item IDs Menu.FIRST to Menu.FIRST+4 must match onContextItemSelected.
	 */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		if (mImage == null) {
			return;
		}
		menu.setHeaderTitle("选项菜单");
		if (this.mImage.getS_PhotoState() == -1
				&& this.mImage.getS_ID().equals("0")) {
			menu.add(0, Menu.FIRST, 1, "删除图片");
		}
		if (this.mImage.getS_PhotoState() > 0) {
			menu.add(0, Menu.FIRST + 4, 5, "查看审核抽查信息");
		}
		if (this.mImage.getS_PhotoState() == -1) {
			menu.add(0, Menu.FIRST + 1, 2, "裁剪图片");
		}
		if (this.mImage.getS_PhotoState() != 1) {
			menu.add(0, Menu.FIRST + 2, 3, "重拍图片");
		}

		menu.add(0, Menu.FIRST + 3, 4, "查看大图");

	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// 选择菜单对应的项
		switch (item.getItemId()) {
		case Menu.FIRST:
			doDelImage();
			break;
		case Menu.FIRST + 1:
			doCropImage();
			break;
		case Menu.FIRST + 2:
			doRetake();
			break;
		case Menu.FIRST + 3:
			// Finds the photo by object identity, so if mImage is not in mImageList no viewer
			// opens.
			for (int i = 0; i < mImageList.size(); i++) {
				if (mImageList.get(i) == this.mImage) {
					lookBigImage(i, mImageList);
				}
			}
			break;
		case Menu.FIRST + 4:
			Intent intent = new Intent(this, ActReportPhotoInfo.class);
			// Passes the photo's server ID so the info screen can load its audit records.
			intent.putExtra("ImageId", mImage.getS_ID());
			startActivity(intent);
			break;
		default:
			break;
		}
		return true;
	}

	/**
	 * 重拍
	 */
	private void doRetake() {
		doTakePhoto(true);

	}

	/**
	 * 裁剪图片
	 */
	private void doCropImage() {
		if (!TextUtils.isEmpty(SystemEnv.getImagePath())) {
			Intent intent = new Intent(mActivity, ActCropImage.class);
			intent.putExtra("image", SystemEnv.getImagePath());
			startActivityForResult(intent, 109);
		}
	}

	/**
	 * 删除图片,删除本地平台上没有数据信息的图片列表和路径现实
	 */
	private void doDelImage() {
		if (mImage != null) {
			mImageList.remove(this.mImage);
			View v = mPhotoWall.findViewWithTag(SystemEnv.getImagePath());

			if (v != null) {
				mPhotoWall.removeView(v);
			}

			deleteImage(this.mImage.getS_PhotoUrl());
		}
	}

	protected void deleteImage(String path) {
	}

	/**
	 * Adds 52 dp, converted to pixels, to the top of the visible window frame; for example, if 52
	 * dp come to 104 px and the frame starts at 50 px, the offset is 154.
	 */
	protected int getOffSet() {
		Rect outRect = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
		return ImageUtil.dip2px(App.getInstance().getApplicationContext(), 52)
				+ outRect.top;
	}

	/**
	 * Passes null on pages without a photo wall.
	 */
	protected void initScrollEvent(View view) {
		viewPager.setTouchView(view, getOffSet());
	}

	/**
	 * The standard page is built on its first visit: position 2 for Report and Audit, position 3
	 * for Spot, matching getPagerView. The page that holds a photo wall hands that wall to
	 * initScrollEvent.
	 */
	@Override
	public void onPageSelected(int position) {
		switch (getType()) {
		case Type_Audit:
			if (position == 2) {
				if (this.mKP != null && !isLoadDemo) {
					this.initDemo(mKP);
					isLoadDemo = true;
				}
			}
			if (position == 0) {
				initScrollEvent(rPhotoWall);
			} else {
				initScrollEvent(null);
			}
			break;
		case Type_Spot:
			if (position == 0) {
				initScrollEvent(rPhotoWall);
			} else if (position == 1) {
				initScrollEvent(mPhotoWall);
			} else if (position == 3) {
				if (this.mKP != null && !isLoadDemo) {
					this.initDemo(mKP);
					isLoadDemo = true;
				}
				initScrollEvent(null);
			} else {
				initScrollEvent(null);
			}
			break;
		case Type_Legacy:
			if (position == 0) {
				initScrollEvent(mPhotoWall);
			} else {
				initScrollEvent(null);
			}
			break;
		case Type_Report:
			if (position == 2) {
				if (this.mKP != null && !isLoadDemo) {
					this.initDemo(mKP);
					isLoadDemo = true;
				}
			}
			if (position == 0) {
				initScrollEvent(mPhotoWall);
			} else {
				initScrollEvent(null);
			}

			break;
		case Type_Fast:
			if (position == 0) {
				initScrollEvent(mPhotoWall);
			} else {
				initScrollEvent(null);
			}

			break;
		case Type_Temporary:
			if (position == 0) {
				initScrollEvent(mPhotoWall);
			} else {
				initScrollEvent(null);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Type 2 goes home without starting an intent. Each setFlags call replaces the earlier flags,
	 * so the intent carries only FLAG_ACTIVITY_CLEAR_TOP; pv is passed along so the list can
	 * reopen the same project and site.
	 */
	public void goKeyPointPage(int type) {
		Intent intent = new Intent();
		if (type == 0) {
			intent.setClass(mActivity, ActKeyPointList.class);
		} else if (type == 1) {
			intent.setClass(mActivity, ActKeyPointToDo.class);
		} else if (type == 2) {
			goHome();
			return;
		} else if (type == 3) {
			intent.setClass(mActivity, ActTJKeyPointList.class);
		}
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("PageValue", pv);
		startActivity(intent);
	}

	/**
	 * 获得审批单 下载图片的状态
	 */
	protected void downloadImage(LinearLayout photoWall,
			final List<ImageItem> imageList) {

		if (photoWall == null) {
			return;
		}
		if (imageList.size() <= 0) {
			return;
		}
		for (int i = 0; i < imageList.size(); i++) {
			View v = mInflater.inflate(R.layout.pms_image_item, null);
			final ImageView iv = (ImageView) v.findViewById(R.id.image);

			TextView txtState = (TextView) v.findViewById(R.id.result);
			TextView txtDesc = (TextView) v.findViewById(R.id.desc);

			txtState.setText(ImageItem.getState(imageList.get(i)
					.getS_PhotoState()));
			txtDesc.setText(imageList.get(i).getS_PhotoDesc() == null ? ""
					: imageList.get(i).getS_PhotoDesc());

			iv.setTag(i);

			iv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int index = Integer.valueOf(iv.getTag().toString());
					if (getType() == Type_Audit) {
						pmsTransfer(ActDoAudit.class, pv);

						ActDoAudit.setCurrentIndex(index);
						ActDoAudit.setImageList(imageList);
						ActDoAudit.setFlag(0);
						overridePendingTransition(R.anim.fade_in, 0);
					} else {
						lookBigImage(index, imageList);
					}
				}
			});
			
			mFinalBitmap.display(iv, imageList.get(i).getS_PhotoUrl());
			photoWall.addView(v);
		}
	}

	/**
	 * Rejects a null list or an index past the end; the list and index are handed to
	 * ImageViewPager through static setters before the activity starts.
	 */
	protected void lookBigImage(int currentIndex, List<ImageItem> imageList) {
		if (imageList == null) {
			doToast("查看大图失败");
			return;
		} else if (currentIndex >= imageList.size()) {
			doToast("查看大图失败");
			return;
		}

		if (imageList.size() > 0) {
			try {
				Intent intent = new Intent(this, ImageViewPager.class);
				ImageViewPager.setCurrentIndex(currentIndex);

				ImageViewPager.setImageList(imageList);

				startActivity(intent);
				overridePendingTransition(R.anim.fade_in, 0);
			} catch (Exception e) {
				doToast("该功能尚未开发,敬请期待");
			}
		} else {
			doToast("查看大图失败");
		}
	}

	/**
	 * Each config call must come before init(); the placeholder image is used both while a photo
	 * loads and when loading fails.
	 */
	private void initFinalBitmap() {
		mFinalBitmap = new FinalBitmap(this);// 初始化FinalBitmap模块
		mFinalBitmap.configDiskCachePath(FileUtil.getSDAFinalPath());
		mFinalBitmap.configBitmapLoadThreadSize(10);
		mFinalBitmap.configLoadfailImage(R.drawable.loading_list_null);
		mFinalBitmap.configLoadingImage(R.drawable.loading_list_null);
		mFinalBitmap.configMemoryCacheSize(10000);
		mFinalBitmap.init();
	}

	@Override
	protected void onDestroy() {
		// Releases the loader's resources before the base class finishes destroying the activity.
		if (mFinalBitmap != null) {
			mFinalBitmap.onDestroy();
		}
		super.onDestroy();
	}

	protected FinalBitmap mFinalBitmap = null;

	private LayoutInflater mInflater = null;

	@Override
	protected int getLayoutId() {

		return R.layout.pms_main;
	}

	@Override
	protected boolean isEnableBaiduLoc() {
		// Location comes from the Baidu SDK through receivedLocation rather than from the platform
		// GPS.
		return true;
	}

	@Override
	public boolean isEnableGps() {
		return false;
	}

	/**
	 * Record for one photo: uuid is the shared ID passed in, a fresh random UUID is made for each
	 * record, and the key point fields are filled only when mKP is set. Position and take time
	 * come from the photo itself.
	 */
	public UploadImage getUploadImage(String uuid, String ID, String lng,
			String lat, String takeTime) {
		UploadImage result = new UploadImage();
		result.setId(uuid);
		if (mKP != null) {
			result.setSKID(mKP.getSKID());
			result.setProjectName(mKP.getPrjName());
			result.setSiteName(mKP.getSiteName());
			result.setKeyPointName(mKP.getKeyName());
		}
		result.setSite_CodeTitle(mUser.getSiteName());
		result.setLng(lng + "");
		result.setLat(lat + "");
		result.setTakeTime(takeTime);
		result.setTName(mUser.getTName());
		result.setUserCode(mUser.getUserCode());
		result.setUUID(UUID.randomUUID().toString());
		Log.d(TAG, result.getUUID());
		result.setImageId(ID);
		return result;

	}

	/**
	 * Unlike the version above, it uses the current mLoc for position and time and needs mKP to be
	 * set.
	 */
	public UploadImage getUploadImage(String uuid, String ID) {
		UploadImage result = new UploadImage();
		result.setId(uuid);
		result.setSKID(mKP.getSKID());
		result.setProjectName(mKP.getPrjName());
		result.setSiteName(mKP.getSiteName());
		result.setKeyPointName(mKP.getKeyName());
		result.setSite_CodeTitle(mUser.getSiteName());
		result.setLng(mLoc.getLng() + "");
		result.setLat(mLoc.getLat() + "");
		result.setTakeTime(mLoc.getTime());
		result.setTName(mUser.getTName());
		result.setUserCode(mUser.getUserCode());
		result.setUUID(UUID.randomUUID().toString());
		Log.d(TAG, result.getUUID());
		result.setImageId(ID);
		return result;

	}

	protected abstract void doRestore();

	private List<SpotInfo> mSpotList = new ArrayList<SpotInfo>();

	/**
	 * The list starts empty and is filled only after a successful request; an empty result leaves
	 * it unchanged. The request is sent only when online, and tapping a row opens ActSpotInfo with
	 * that SpotInfo.
	 */
	private void initSpotList() {
		ListView lvSpot = (ListView) mPagerFour.findViewById(R.id.lv_spot);
		final SpotListAdapter adapter = new SpotListAdapter(this, 0);
		lvSpot.setAdapter(adapter);

		final WSOGetSpotList wsoSpot = new WSOGetSpotList();
		SimpleHandler handler = new SimpleHandler(new DummyMessageHandler(
				mContext, wsoSpot) {
			@Override
			protected void doSuccess(WSOResponse<?> response) {
				mSpotList = wsoSpot.getSpotList();
				if (mSpotList != null && mSpotList.size() > 0) {
					adapter.setListData(mSpotList);
					adapter.notifyDataSetChanged();
				}
			}
		});
		if (isOnline || NetworkUtil.isNetworkAvailable()) {
			wsoSpot.setHandler(handler);
			wsoSpot.request(mUser.getUserCode(), this.mKP.getSKID());
		}

		lvSpot.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				SpotInfo spot = (SpotInfo) parent.getItemAtPosition(position);
				Intent intent = new Intent(mActivity, ActSpotInfo.class);
				intent.putExtra("item", spot);
				startActivity(intent);
				overridePendingTransition(R.anim.roll_up, R.anim.roll);

			}
		});

	}
}
