/*
 * Lets the user page through a list of photos at full size and mark each one as passed or
 * rejected. Callers place the photos and the start position in the static imageList and index
 * through setImageList and setCurrentIndex before launch. initUI reads them, loads the rejection
 * reasons from the local dictionary and shows the pager. Each page change rebuilds mModel for the
 * photo on screen, and the pass and reject buttons set its result and send it. A successful reply
 * moves on to the next photo; after the last one, the screen goes back to wherever the static flag
 * points.
 */
package com.soldatix.pms.pms.audit;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.BasePagerAdapter;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.common.task.SimpleImageZoomListener;
import com.soldatix.pms.common.tools.DownloadImage;
import com.soldatix.pms.common.tools.DownloadImageListener;
import com.soldatix.pms.entity.Dict;
import com.soldatix.pms.entity.FlowModel;
import com.soldatix.pms.entity.ImageItem;
import com.soldatix.pms.local.DBDict;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.receipt.activity.ActReceiptShDetailsNew;
import com.soldatix.pms.util.DialogUtil;
import com.soldatix.pms.util.FileUtil;
import com.soldatix.pms.util.ImageUtil;
import com.soldatix.pms.webservice.service.WSOKeyPointAudit;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.ImageZoomState;
import com.soldatix.pms.widget.ImageZoomView;

import java.util.ArrayList;
import java.util.List;

/**
 * 审核上报信息
 */

public class ActDoAudit extends ActBase implements View.OnClickListener {
	private static final String TAG = "ActDoAudit";
	private ViewPager viewPager = null; // 信息切换Pager
	private TextView pageLabel = null; // Pager数量
	private ImageButton btnLeft = null; // 左按钮
	private Button btnPass = null; // 审核合格按钮
	private Button btnReject = null; // 审核不合格按钮
    private ProgressBar pb = null;

	private ImagePagerAdapter adapter = null; // PagerAdapter

	/**
	 * Static, so the list and position outlive the activity and are shared with whoever calls the
	 * setters; initUI expects both to be set before launch.
	 */
	private static List<ImageItem> imageList = new ArrayList<ImageItem>();// 图片来源
	private static int index = 0; // 当前图片位置
	private FlowModel mModel = null; // 图片审核实体
	private ImageItem mImage = null; // 当前图片对象

	private String[] mDescs = null; // 不合格原因数组
	// 服务请求返回数据包
	private WSOKeyPointAudit wsoAudit = new WSOKeyPointAudit();

	// 设置图片列表
	public static void setImageList(List<ImageItem> imgList) {
		// A null or empty list makes initUI show a toast and finish.
		imageList = imgList;
	}

	// 设置当前图片位置
	public static void setCurrentIndex(int idx) {
		index = 0;
		index = idx;
	}

	@Override
	public void onBackPressed() {
		// super runs first and finishes this screen; then the screen chosen by flag is opened.
		super.onBackPressed();
		transferToAudit();
	}

    @Override
    protected int getLayoutId() {
        return R.layout.pms_pager_audit;
    }

    @Override
	protected void initUI() {
		super.initUI();

		pv = getPageValue();
		// 不合格原因数组
		List<Dict> dicts = DBDict.getDictByPid("122");
		// The reasons come from the dictionary entries with parent id 122, kept in order, so a
		// choice's position in the dialog matches its entry.
		mDescs = new String[dicts.size()];
		for (int i = 0; i < dicts.size(); i++) {
			mDescs[i] = dicts.get(i).getDictName();
		}
		// 导航
		btnLeft = (ImageButton) findViewById(R.id.btn_left);
		btnLeft.setOnClickListener(this);
		btnPass = (Button) findViewById(R.id.btn_pass);
		btnPass.setOnClickListener(this);
		btnReject = (Button) findViewById(R.id.btn_reject);
		btnReject.setOnClickListener(this);
		// This check runs after the buttons are wired but before any pager setup, so an empty list
		// closes the screen without using index or the adapter.
		if (null == imageList || 0 >= imageList.size()) {
			doToast("加载大图失败");
			finish();
			return;
		}
        pb = (ProgressBar) findViewById(R.id.pb);
		// 实例化图片容器
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		pageLabel = (TextView) findViewById(R.id.pageLabel);
		viewPager.setOnPageChangeListener(new PageChangeListener());

		adapter = new ImagePagerAdapter(this, R.layout.image_viewpager_item);
		adapter.setData(imageList);

		// 设置Adapter
		viewPager.setAdapter(adapter);
		// The pager does not report selection of the page it already shows, so setPageInfo is
		// called directly to build the first model.
		viewPager.setCurrentItem(index, true);
		setPageInfo(index);

		wsoAudit.setHandler(auditHandler);
	}

	// 设置当前页信息
	private void setPageInfo(int position) {
		// The label is 1-based: position 0 of 5 images shows (1/5).
		String strLabel = String.format("(%d/%d)", position + 1, imageList.size());
		pageLabel.setText(strLabel);
		mImage = imageList.get(position);
		// Keeps the static index in step with swiping, so doNext continues from the photo on
		// screen.
		index = position;
		// A fresh model is built for each page, so a reason chosen for one photo never carries
		// over to the next. The description defaults to the pass text, and only the reject path
		// replaces it. The location, time, UUID and image fields are set to fixed values.
		mModel = new FlowModel();
		mModel.setImageId(imageList.get(position).getS_ID());
		mModel.setLongitude("0.0");
		mModel.setLatitude("0.0");
		mModel.setTakeTime("1970-01-01 00:00:00");
		mModel.setUUID("");
		mModel.setSKID(pv.getKeyPoint().getSKID());
		mModel.setUserCode(getLoginUserId());
		mModel.setBase64Image("");
		mModel.setDesc("审核合格");
	}

	// 图片切换事件
	private class PageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageSelected(int page) {
			setPageInfo(page);
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	}

	// 图片ViewPagerAdapter
	private class ImagePagerAdapter extends BasePagerAdapter<ImageItem> {
		public ImagePagerAdapter(Context context, int itemLayoutId) {
			super(context, itemLayoutId);
		}

		@Override
		protected void initPagerItem(View item, ImageItem image, int position) {
			final ImageZoomView imageView = (ImageZoomView) item.findViewById(R.id.image);
            // The tag holds the image URL, and the tap listener rotates the shown image in place.
            final String imgUrl = ImageUtil.getOImage(image.getS_PhotoUrl());
			ImageZoomState state = new ImageZoomState();
			SimpleImageZoomListener listener = new SimpleImageZoomListener();
			listener.setZoomState(state);
			imageView.setImageZoomState(state);
			imageView.setOnTouchListener(listener);
			imageView.setTag(imgUrl);
            imageView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    imageView.RotateImage();
                    Log.d(TAG, imgUrl);
                }
            });

            // All pages share one progress bar: each page's load shows it, and either callback
            // hides it.
            pb.setVisibility(View.VISIBLE);
            // The image is downloaded into the big-image directory named by FileUtil; on failure
            // the zoom view is left without an image.
            DownloadImage.loadImage(new DownloadImageListener() {
                @Override
                public void onImageLoadSuccess(BitmapDrawable drawable, String imgPath) {
                    pb.setVisibility(View.GONE);
                    imageView.setImage(drawable.getBitmap());
                }

                @Override
                public void onImageLoadFail(String imgPath) {
                    pb.setVisibility(View.GONE);
                }
            }, imgUrl, FileUtil.getSDBigImagePath());
		}
	}

	// 选择事件
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_left: // 返回
				transferToAudit();
				break;
			case R.id.btn_reject: // 不合格
				doReject();
				break;
			case R.id.btn_pass: // 合格
				doPass();
				break;
		}
	}

	// 处理不合格事件
	private void doReject() {
		// A nonzero photo state marks a photo that was already audited; it is skipped without
		// sending a request.
		if (0 != mImage.getS_PhotoState()) {
			doToast("照片已经审核");
			doNext();
			return;
		}
		// Picking a reason sets it as the description, sets result 119 and sends the model;
		// cancelling sends nothing.
		DialogUtil.SelectItemListener listener = new DialogUtil.SelectItemListener() {
			@Override
			public void select(int which, String value) {
				mModel.setDesc(value);
				mModel.setResult("119");
				wsoAudit.request(mModel);
			}

			@Override
			public void no() {
			}
		};
		DialogUtil.select(mActivity, "请选择不合格原因", 0, mDescs, listener);
	}

    // 处理合格事件
    private void doPass() {
        if (0 != mImage.getS_PhotoState()) {
            doToast("照片已经审核");
            doNext();
            return;
        }
        // Pass sends result 120 with the default description set in setPageInfo.
        mModel.setResult("120");
        wsoAudit.request(mModel);
    }

	// 处理下一个
	private void doNext() {
		// With 4 photos at index 2, index becomes 3 and the pager moves, which rebuilds mModel
		// through the page listener; at index 3 the test 3 < 3 fails and the screen returns.
		if (index < imageList.size() - 1) {
			index++;
			viewPager.setCurrentItem(index, true);
		} else {
			doToast("审核完成");
			transferToAudit();
		}
	}

	// 审核句柄
	private final SimpleHandler auditHandler = new SimpleHandler(new LoadingDialogHandler(
			this, wsoAudit) {

		@Override
		protected void doSuccess(WSOResponse<?> response) {
			// doNext runs only after an accepted submit or a skipped photo, so a failed submit
			// leaves the pager on the same photo.
			super.doSuccess(response);
			ActDoAudit.this.doNext();
		}

		@Override
		protected String getMessage() {
			return "数据提交中...";
		}
	});

	/**
	 * Static, so it can be set before this activity starts and keeps its value until set again.
	 */
	private static int flag = 0; // 返回标示 - 0：返回上报照片审核列表，1：返回整改信息信息

	public int getFlag() {
		return flag;
	}

	public static void setFlag(int flag) {
		ActDoAudit.flag = flag;
	}

	/**
	 * 用于控制返回界面，为0进入actAudit界面，为1进入整改界面
	 */
	private void transferToAudit() {
		Intent intent = new Intent();

		// Flag 0 returns to ActAudit with the page value. Any other value brings the open receipt
		// review screen back to the top, keeping its receipt.
		if (flag == 0) {
			intent.setClass(mActivity, ActAudit.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("PageValue", pv);
		} else {
			intent.setClass(mActivity, ActReceiptShDetailsNew.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		}

		startActivity(intent);

		overridePendingTransition(0, R.anim.fade_out);
	}
}
