/*
 * Lets the user photograph up to MAX_NUM images, upload each one as soon as it is taken, and then
 * submit the returned server URLs together with a typed description. A capture goes from
 * ImageUtil.getPicture to onActivityResult (request 99), where it is compressed and optionally
 * cropped (request 109). initImage then records it and starts its base64 upload, and loadImage
 * adds a thumbnail tagged with the local path. The upload handler adds the returned URL to
 * imagePathList and to the last item of mImageList, and doSubmit sends only those URLs. mImage and
 * the path saved in SystemEnv mark the current image, so that the context menu, crop and delete
 * all act on it.
 */
package com.soldatix.pms.pms.linshiruku;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.common.tools.ImageViewPager;
import com.soldatix.pms.entity.ImageItem;
import com.soldatix.pms.entity.User;
import com.soldatix.pms.image.ActCropImage;
import com.soldatix.pms.local.DBUser;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.App;
import com.soldatix.pms.pms.SystemEnv;
import com.soldatix.pms.pms.linshiruku.bean.UploadFileSuccessBean;
import com.soldatix.pms.pms.linshiruku.wso.WSOAddLinShiRuKu;
import com.soldatix.pms.pms.linshiruku.wso.WSOUploadFile;
import com.soldatix.pms.pms.report.ActReportPhotoInfo;
import com.soldatix.pms.util.FileUtil;
import com.soldatix.pms.util.ImageUtil;
import com.soldatix.pms.webservice.service.WSODataResponse;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.MyCustomTitleBar;
import com.soldatix.pms.widget.MyListView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class ActAddLinShiRuKu extends ActBase implements View.OnClickListener  {

	private static final String TAG = "ActAddLinShiRuKu";

	/**
	 * Limits only new captures; a retake replaces an existing item, so doTakePhoto lets it through
	 * even when the list is full.
	 */
	private static final int MAX_NUM = 9;

	private MyCustomTitleBar myCustomTitleBar;
	private Context context;

	private MyListView mListView;
	private TextView mNoDataView;

	private Button btnTakePhoto;
	private EditText etxtDesc;
	private Button btnSubmit;
	
	protected LinearLayout mPhotoWall = null;
	private LayoutInflater mInflater = null;

	/**
	 * Set by doTakePhoto and doCropImage, and read in initImage to choose between replacing mImage
	 * in place and appending a new item.
	 */
	private boolean isRetake = false;
	/**
	 * When true, each camera result is sent to ActCropImage (request 109) before it is recorded;
	 * this class never sets it.
	 */
	protected boolean isNeedCrop = false;
	
	/**
	 * Items in thumbnail order, including ones whose upload has not returned yet; each uploaded
	 * item also keeps its server URL in extension3.
	 */
	protected List<ImageItem> mImageList = new ArrayList<ImageItem>();
	/**
	 * Server URLs from finished uploads, the only image data doSubmit sends; delete and retake
	 * remove entries by the item's extension3.
	 */
	private List<String> imagePathList = new ArrayList<String>();
    /**
     * The image being handled: a new capture, or the thumbnail last tapped.
     */
    protected ImageItem mImage = null;
    
    protected User mUser = null;

	protected FinalBitmap mFinalBitmap = null;

	private WSOUploadFile wsouploadFile = new WSOUploadFile();
	/**
	 * Finishes each upload started in initImage.
	 */
	private SimpleHandler uploadFileHandler = new SimpleHandler(new LoadingDialogHandler(this, wsouploadFile, true) {

		@Override
		public void doAfterExec() {
			super.doAfterExec();
		}

		@Override
		protected void doSuccess(WSODataResponse<?> msg) {
			try {

				UploadFileSuccessBean sBean = wsouploadFile.getData();
				// The URL goes onto the last list item because initImage always appends mImage
				// just before starting its upload; any exception here only shows the failure
				// toast.
				imagePathList.add(sBean.fileurl);
				mImageList.get(mImageList.size() - 1).setExtension3(sBean.fileurl);
			} catch (Exception e) {
				ActBase.doToast("图片上传失败");
			}
		}

		@Override
		protected void doServerError(String msg) {
			super.doServerError(msg);
		}
	});

	private WSOAddLinShiRuKu wsoSubmit = new WSOAddLinShiRuKu();
	private SimpleHandler submitHandler = new SimpleHandler(new LoadingDialogHandler(this, wsoSubmit) {

		@Override
		protected void doSuccess(WSOResponse<?> msg) {

			try {
				// Error code 0 closes the screen, so the user returns to whichever screen opened
				// it; any other code shows the server's message and keeps the form.
				if (msg.Error.getErrorCode() == 0) {
						ActBase.doToast("提交成功");
						ActAddLinShiRuKu.this.finish();
				} else {
					ActBase.doToast(msg.Error.getErrorMessage());
				}
			} catch (Exception e) {
				ActBase. doToast("提交失败");
			}
		}
	});

	@Override
	protected int getLayoutId() {
		return R.layout.act_add_linshiruku;
	}

	@Override
	protected void initUI() {
		super.initUI();
		context = this;
		mUser = App.getInstance().getLoginUser();

		mTitleBar.mSetTitle("临时入库管理");

		btnTakePhoto = (Button) findViewById(R.id.btn_take_photo);
		btnSubmit = (Button) findViewById(R.id.btn_submit);
		etxtDesc = (EditText) findViewById(R.id.etxt_desc);

		btnTakePhoto.setOnClickListener(this);
		btnSubmit.setOnClickListener(this);

		mInflater = getLayoutInflater();
		mPhotoWall = (LinearLayout) findViewById(R.id.layout_photo_wall);
		// Thumbnails open this menu themselves through openContextMenu in their click listener.
		registerForContextMenu(mPhotoWall);

		// pv supplies the project name that doTakePhoto passes to ImageUtil.getPicture.
		pv = getPageValue();

		// Both lists start empty for each new screen, so no URLs from earlier work get submitted.
		mImageList.clear();
		imagePathList.clear();

		initFinalBitmap();

		wsouploadFile.setHandler(uploadFileHandler);
		wsoSubmit.setHandler(submitHandler);

	}


	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.btn_take_photo:
			doTakePhoto(false);
			break;
		case R.id.btn_submit:
			doSubmit();
			break;
		default:
			break;
		}

	}

	/**
	 * With 9 images a new capture is refused, but a retake (isRetake true) still passes. The file
	 * name is built from the DBUser's TName and the current time, and the camera result returns
	 * through onActivityResult with request code 99.
	 */
	protected void doTakePhoto(boolean isRetake) {
		// 图片最多只允许拍摄MAX_NUM张
		if (mImageList.size() >= MAX_NUM && !isRetake) {
			doToast("照片最多拍" + MAX_NUM + "张，您不能继续拍照!");
			return;
		}

		this.isRetake = isRetake;
		User user = DBUser.find();
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddhhmmss");
		String time = format.format(System.currentTimeMillis());
		String fileName = "临时入库-" + user.getTName() + "-" + time;
		ImageUtil.getPicture(this, pv.getPrjName(), fileName);

	}

	/**
	 * The description is checked first, then at least one finished upload; photos still uploading
	 * are not in imagePathList and are left out.
	 */
	private void doSubmit() {

		String desc = etxtDesc.getText().toString().trim();
		if(TextUtils.isEmpty(desc)){
			doToast("请填写入库描述！");
			return;
		}

		if (! imagePathList.isEmpty()) {
			wsoSubmit.request(mUser.getUserCode(), desc, imagePathList);
		} else {
			doToast("请选择图片！");
		}
	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// The camera writes to the path held in SystemEnv; if that path is empty or missing,
		// nothing is recorded.
		if (requestCode == 99 && resultCode == RESULT_OK) { // 拍照

			if (TextUtils.isEmpty(SystemEnv.getImagePath())|| !new File(SystemEnv.getImagePath()).exists() ) {
				doToast("拍摄照片不存在！!");
				return;
			}
			// 要进行压缩再加载
			String imagePath = ImageUtil.getThumbImagePath(SystemEnv.getImagePath(), ".jpg");
			File file = new File(imagePath);
			SystemEnv.saveImagePath(imagePath);
			// 如果需要裁剪
			if (isNeedCrop) {
				Intent intent = new Intent(mActivity, ActCropImage.class);
				intent.putExtra("image", SystemEnv.getImagePath());
				startActivityForResult(intent, 109);
			} else {
				initImage(file.getName());
				loadImage(mPhotoWall, mImage);
			}

		} else if (requestCode == 109 && resultCode == RESULT_OK) {// 裁切图片
			// ActCropImage returns the cropped file's path under "imageName", and that path
			// becomes the current one.
			String imagePath = data.getStringExtra("imageName");
			SystemEnv.saveImagePath(imagePath);

			File file = new File(imagePath);
			initImage(file.getName());
			loadImage(mPhotoWall, mImage);
			Log.e(TAG, imagePath);
		}

	}

	/**
	 * Ten loader threads, a disk cache under FileUtil.getSDAFinalPath, the same placeholder for
	 * loading and failure, and a memory cache of 10000; loadImage uses it only for images whose
	 * state is not -1.
	 */
	private void initFinalBitmap() {
		FinalBitmap tempFinalBitmap = new FinalBitmap(this);
		tempFinalBitmap.configBitmapLoadThreadSize(10);
		tempFinalBitmap.configDiskCachePath(FileUtil.getSDAFinalPath());
		tempFinalBitmap.configLoadfailImage(R.drawable.loading_list_null);
		tempFinalBitmap.configLoadingImage(R.drawable.loading_list_null);
		tempFinalBitmap.configMemoryCacheSize(10000);
		tempFinalBitmap.init();
		mFinalBitmap = tempFinalBitmap;
	}

	@Override
	protected void onDestroy() {
		// Releases the bitmap loader before the activity is torn down.
		if (mFinalBitmap != null) {
			mFinalBitmap.onDestroy();
		}
		super.onDestroy();
	}

	private void initImage(String imageName) {
		// A new item gets id "0", state -1 and the current local path; any older item with the
		// same path is dropped first, so one path never appears twice.
		if (!isRetake) {
			// 新增图片
			mImage = new ImageItem("0", -1, SystemEnv.getImagePath());
			mImage.setIsPicture("1");
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date date = new Date(System.currentTimeMillis());
			mImage.setTime(simpleDateFormat.format(date));
			// 防止添加重复
			for (ImageItem item : mImageList) {
				if (item.getS_PhotoUrl().equals(SystemEnv.getImagePath())) {
					mImageList.remove(item);
					break;
				}
			}
			mImageList.add(mImage);

		} else {
			// 重新拍摄，更新指定的图片实体
			for (ImageItem item : mImageList) {
				String sPhotoUrl = mImage.getS_PhotoUrl();
				if (item.getS_PhotoUrl().equals(sPhotoUrl)) {
					mImageList.remove(item);
					// 移除小图
					View oldView = mPhotoWall.findViewWithTag(mImage.getS_PhotoUrl());// 原图
					if (oldView != null) {
						mPhotoWall.removeView(oldView);
					}
					break;
				}
			}

			mImage.setIsPicture("1");
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date date = new Date(System.currentTimeMillis());

			mImage.setTime(simpleDateFormat.format(date));
			mImage.setS_PhotoState(-1);
			// The replaced photo's URL is dropped so it is not submitted; the new URL arrives when
			// this upload finishes. The item is re-appended last, as the upload handler expects.
			imagePathList.remove(mImage.getExtension3());
			mImage.setS_PhotoUrl(SystemEnv.getImagePath());

			mImageList.add(mImage);

		}



		/******** 获取服务器返回的图片路径 *****************************************************************************/
		// 1.base64转码
		// 2.WebService上传
		String base64 = ImageUtil.pictureToBase64(mImage.getS_PhotoUrl());
		// imageName is only the file name; the image content goes as the base64 string.
		wsouploadFile.request(getLoginUserId(), imageName, base64);
	}


	/**
	 * 
	 * 加载图片
	 * 
	 * @param linearLayout
	 * @param image
	 */
	protected void loadImage(LinearLayout linearLayout, final ImageItem image) {
		// Returns quietly when either the layout or the image is null.
		if (linearLayout == null || image == null) {
			return;
		}
		// 已经存在的图片先移除
		View oldView = linearLayout.findViewWithTag(image.getS_PhotoUrl());// 原图
		if (oldView != null) {
			linearLayout.removeView(oldView);
		}

		View view = mInflater.inflate(R.layout.pms_image_item, null);
		ImageView imageView = (ImageView) view.findViewById(R.id.image);
		TextView resultTextView = (TextView) view.findViewById(R.id.result);
		TextView descTextView = (TextView) view.findViewById(R.id.desc);
		resultTextView.setText(ImageItem.getState(image.getS_PhotoState()));
		// 有审核结果时设置描述
		if (image.getS_PhotoState() > 0) {
			descTextView.setText(image.getS_PhotoDesc() == null ? "": image.getS_PhotoDesc());
		}

		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The view's tag is its local path; saving it and setting mImage makes the menu,
				// crop and delete target this thumbnail.
				SystemEnv.saveImagePath(v.getTag().toString());
				mImage = image;
				ActAddLinShiRuKu.this.openContextMenu(v);
			}
		});

		// State -1 marks a local capture, read straight from disk; other states go through the
		// FinalBitmap cache.
		if (image.getS_PhotoState() == -1) {
			ImageUtil.loadImage(imageView, image.getS_PhotoUrl());
		} else {
			mFinalBitmap.display(imageView, image.getS_PhotoUrl());
		}

		view.setTag(image.getS_PhotoUrl());// 以路径作为标识(方便更新图片)
		linearLayout.addView(view);
}


	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		menu.setHeaderTitle("选项菜单");

		// 新拍摄的本地图片可删除
		if (mImage.getS_PhotoState() == -1 && mImage.getS_ID().equals("0")) {
			menu.add(0, 1, 1, "删除图片");
		}

		// 查看审核抽查信息
		if (mImage.getS_PhotoState() > 0) {
			menu.add(0, 5, 5, "查看审核抽查信息");
		}

		// 裁剪图片
		if (mImage.getS_PhotoState() == -1) {
			menu.add(0, 2, 2, "裁剪图片");
		}

		menu.add(0, 4, 4, "查看大图");

	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 1:// 删除图片
			doDelImage();
			break;
		case 2: // 裁剪图片
			doCropImage();
			break;
		case 3:
			doRetake();
			break;
		case 4:
			// Matches by identity, so the large-image viewer opens at mImage's own position in the
			// full list.
			for (int i = 0; i < mImageList.size(); i++) {
				if (mImageList.get(i) == mImage) {
					lookBigImage(i, mImageList);
				}
			}
			break;
		case 5:
			Intent intent = new Intent(this, ActReportPhotoInfo.class);
			// The review screen gets the item's server id.
			intent.putExtra("ImageId", mImage.getS_ID());
			startActivity(intent);
			break;
		default:
			break;
		}
		return true;
	}

	private void doRetake() {
		doTakePhoto(true);
	}

	private void doCropImage() {
		// Uses the path saved when the thumbnail was tapped; setting isRetake makes the cropped
		// result replace mImage instead of adding a copy.
		final String imagePath = SystemEnv.getImagePath();
		if (!TextUtils.isEmpty(imagePath)) {
			Intent intent = new Intent(mActivity, ActCropImage.class);
			intent.putExtra("image", SystemEnv.getImagePath());
			isRetake = true;
			startActivityForResult(intent, 109);
		}
	}

	private void doDelImage() {
		if (mImage == null) {
			return;
		}
		// Removes the item, its uploaded URL and its thumbnail, which is found by the path saved
		// on the tap, and then calls deleteImage with the local path.
		mImageList.remove(mImage);
		imagePathList.remove(mImage.getExtension3());
		View viewTag = mPhotoWall.findViewWithTag(SystemEnv.getImagePath());
		if (viewTag != null) {
			mPhotoWall.removeView(viewTag);
		}
		deleteImage(mImage.getS_PhotoUrl());
	}

	/**
	 * 
	 * 查看大图
	 * 
	 * @param position
	 * @param dataList
	 */
	protected void lookBigImage(int position, List<ImageItem> dataList) {

		// An empty or null list, or a position at or beyond the size, shows a toast instead of
		// opening the viewer.
		if (!(dataList != null && position < dataList.size() && dataList.size() > 0)) {
			doToast("查看大图失败");
			return;
		}

		try {

			Intent intent = new Intent(this, ImageViewPager.class);
			// The viewer reads its index and list from static setters, so they must be set before
			// it starts.
			ImageViewPager.setCurrentIndex(position);
			ImageViewPager.setImageList(dataList);
			startActivity(intent);
			overridePendingTransition(R.anim.fade_in, 0);

		} catch (Exception e) {
			doToast("该功能尚未开发,敬请期待");
		}

	}

	/**
	 * 
	 * 删除图片的接口，由子类自己实现
	 * 
	 * @param imageUrl
	 */
	protected void deleteImage(String imageUrl) {

	}

}
