/*
 * Runs a two-page report screen: page one takes a description and photos, and page two lists
 * reports saved locally for the logged-in user. doSave checks the form through saveSubmit and
 * stores mModel in DBFastReportModel. doSubimt checks it through checkSubmit and sends mModel
 * through wsoFastReport, whose handler uploads the photos under the returned flow ID, deletes the
 * local record and goes home. Tapping a saved row sets tmpModel and isClickList, then doCheckData
 * offers to submit it, delete it or load it back into the form.
 */
package com.soldatix.pms.pms.report;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.entity.FastReportModel;
import com.soldatix.pms.entity.ImageItem;
import com.soldatix.pms.entity.UploadImage;
import com.soldatix.pms.local.DBFastReportModel;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.comm.ActPhotoManager;
import com.soldatix.pms.util.DialogUtil;
import com.soldatix.pms.util.GsonUtil;
import com.soldatix.pms.util.ImageUtil;
import com.soldatix.pms.util.TextUtil;
import com.soldatix.pms.webservice.service.WSOFastReport;
import com.soldatix.pms.webservice.service.WSOResponse;

import java.util.List;
import java.util.UUID;

/**
 * 快速上报 主要功能上报,无位置区间
 * 
 */
public class ActFastReport extends ActPhotoManager {
	private static final String TAG = "ActFastReport";
	private EditText mDesc = null;// 描述
	private TextView mPhotoNum = null;// 照片提示
	private String desc = "";// 描述
	/**
	 * The record being edited or submitted; saving or deleting replaces it with a fresh
	 * FastReportModel.
	 */
	private FastReportModel mModel = null;// model
	private ListView mListView = null;// 列表
	/**
	 * Reloaded from the database each time initFastList runs.
	 */
	private List<FastReportModel> mList = null;// 数据列表
	// 无数据提示
	private TextView noDataView = null;
	// WS
	private WSOFastReport wsoFastReport = new WSOFastReport();
	// Handler
	private final SimpleHandler fHandler = new SimpleHandler(
			new LoadingDialogHandler(this, wsoFastReport) {
				@Override
				public void doAfterExec() {
					super.doAfterExec();
					// Clears the resubmit flag so the next check reads the form again instead of
					// only restoring it.
					isClickSubmit = false;
				}

				@Override
				protected String getMessage() {
					return "正在提交上报数据...";
				}

				@Override
				protected boolean getCancelable() {
					return false;
				}

				@Override
				protected void doSuccess(WSOResponse<?> response) {
					// Photos are uploaded only when the server returned a flow ID, but the local
					// record is still deleted and the screen closed either way.
					String flowID = wsoFastReport.getFlowID();
					// 上传照片(每一个上报的照片 进行上传, ActPhotoManager)
					if (!TextUtils.isEmpty(flowID)) {
						doUploadImage(flowID, "Report");
					}
					// 上报成功后,本地数据删除
					doDelete();
					ActBase.doToast("上报成功");
					goHome();
				}
			});
	// 缓存点击的数据
	private FastReportModel tmpModel = null;
	// 判断是否是点击列表
	private boolean isClickList = false;

	/**
	 * doCheckData runs before the views are looked up; isClickList is still false then, so it only
	 * creates an empty model.
	 */
	@Override
	protected void initUI() {
		super.initUI();

		// 初始化
		doCheckData();

		mTitleBar.mSetTitle("快速上报");
		// 页1
		mDesc = (EditText) mPagerOne.findViewById(R.id.etxt_desc);
		mPhotoNum = (TextView) mPagerOne.findViewById(R.id.txt_photo_num);
		// 页2
		mListView = (ListView) mPagerTwo.findViewById(R.id.lv);
		noDataView = (TextView) mPagerTwo.findViewById(R.id.txt_nodata);

		// At least one photo is required, and the hint shows that minimum in red, giving
		// "最少[1]张,点击图片可编辑".
		mMinPhotos = 1;
		SpannableStringBuilder builder = new SpannableStringBuilder();
		builder.append("最少[");
		builder.append(TextUtil.getSpannableString(mMinPhotos + "",
				Color.RED));
		builder.append("]张,点击图片可编辑");
		mPhotoNum.setText(builder);
		
		// Attaches the handler so submit results reach fHandler.
		wsoFastReport.setHandler(fHandler);
	}

	@Override
	protected int getType() {
		return 4;// 快速上报
	}

	@Override
	protected void doSave() {
		// 保存上传图片
		if (!saveSubmit()) {
			return;
		}
		if (DBFastReportModel.saveModel(mModel)) {
			doToast("数据保存成功");
			// 清除之前数据
			mModel = new FastReportModel();
			// 清除表单缓存
			doRestore();
			// 默认跳转至页2
			viewPager.setCurrentItem(1);
		}
	}

	@Override
	protected void doSubimt() {
		// 二次提交上报
		if (!checkSubmit()) {
			return;
		}
		wsoFastReport.request(mModel);
	}

	@Override
	protected void doCheckData() {
		// 如果是点击列表,就显示列表里面的内容
		if (!isClickList) {
			mModel = new FastReportModel();
		} else {
			mModel = tmpModel;
			final String[] items = new String[] { "上传到服务器", "删除重新采集",
					"先查看再提交" };
			DialogUtil.select(mContext, "请选择", 0, items,
					new DialogUtil.SelectItemListener() {

						@Override
						public void select(int which, String value) {
							if (which == 0) {
								// 二次提交
								isClickSubmit = true;
								// The flag is set before submitting so checkSubmit skips
								// validation and leaves the stored fields untouched.
								doSubimt();
								// 默认跳转至页1
								viewPager.setCurrentItem(0);
							} else if (which == 1) {
								doDelete();
							} else {
								// 恢复数据
								doRestore();
								// 默认跳转至页1
								viewPager.setCurrentItem(0);
							}
						}

						@Override
						public void no() {
						}
					});
		}
	}

	@Override
	protected void doDelete() {
		// 删除
		int countnum = DBFastReportModel.delete(mModel.getId());
		initFastList();// 重新显示列表
		// 清空画面
		mModel = new FastReportModel();
		// 清除表单缓存
		doRestore();
		Log.d(TAG, "快速上报删除----->" + countnum);
	}

	@Override
	protected void doRestore() {
		// 回显界面
		if (null == mModel) {
			return;
		}
		mDesc.setText(mModel.getPDescription());
		// 处理照片
		mImageList.clear();
		mPhotoWall.removeAllViews();
		String imageList = mModel.getImageArray();
		if (!TextUtils.isEmpty(imageList)) {
			mImageList = ImageItem.json2List(imageList);
			for (ImageItem item : mImageList) {
				loadImage(mPhotoWall, item);
			}
		}
	}

	// 保存
	private boolean saveSubmit() {
		// 二次直接返回
		if (isClickSubmit) {
			// 恢复画面
			doRestore();
			return true;
		}
		desc = mDesc.getText().toString().trim();
		// 参数
		mModel.setUserCode(getLoginUserId());// 用户帐号
		if (TextUtils.isEmpty(desc)) {
			doToast("上报描述不能为空");
			return false;
		}
		if (desc.length() > 100) {
			doToast("上报描述不能超过100字");
			return false;
		}
		mModel.setPDescription(desc);// 上报描述
		// A new UUID is made on every validation, so saving the same form twice gives two
		// different UUIDs.
		mModel.setUUID(UUID.randomUUID().toString());// 自动生成,上传服务器
		// 图片处理
		if (mImageList.size() < mMinPhotos) {
			doToast("上报图片最少" + mMinPhotos + "张");
			return false;
		}

		if (mImageList.size() > 0) {
			String base64 = ImageUtil.pictureToBase64(mImageList.get(0)
					.getS_PhotoUrl());
			mModel.setBase64Image(base64);
			String imagearray = GsonUtil.ser(mImageList);
			mModel.setImageArray(imagearray);
		} else {
			mModel.setBase64Image("");
			mModel.setImageArray("");
		}
		mModel.setImageNum(mImageList.size());// 照片数量
		if (mImageList.size() > 0) {
			// GPS is required only when photos exist; otherwise the coordinates become "0.0" and
			// the time a fixed placeholder.
			if (!isReceiveGps || null == mLoc) {
				doToast("没有获取到GPS");
				return false;
			}
			mModel.setLongitude(mLoc.getLng() + "");// 经度,默认
			mModel.setLatitude(mLoc.getLat() + "");// 纬度,默认
			mModel.setTakeTime(mLoc.getTime());// 上传时间,默认
		} else {
			mModel.setLongitude("0.0");// 经度,默认
			mModel.setLatitude("0.0");// 纬度,默认
			mModel.setTakeTime("1970-01-01 00:00:00");// 上传时间,默认
		}
		return true;
	}

	@Override
	protected boolean checkSubmit() {
		// 二次直接返回
		if (isClickSubmit) {
			// 恢复画面
			doRestore();
			return true;
		}
		desc = mDesc.getText().toString().trim();
		// 参数
		mModel.setUserCode(getLoginUserId());// 用户帐号
		if (TextUtils.isEmpty(desc)) {
			doToast("上报描述不能为空");
			return false;
		}
		if (desc.length() > 100) {
			doToast("上报描述不能超过100字");
			return false;
		}
		mModel.setPDescription(desc);// 上报描述
		mModel.setUUID(UUID.randomUUID().toString());// 自动生成,上传服务器
		// 图片处理
		if (mImageList.size() < mMinPhotos) {
			doToast("上报图片最少" + mMinPhotos + "张");
			return false;
		}

		mModel.setBase64Image("");
		mModel.setImageArray("");
		mModel.setImageNum(mImageList.size());// 照片数量
		if (mImageList.size() > 0) {
			if (!isReceiveGps || null == mLoc) {
				doToast("没有获取到GPS");
				return false;
			}
			mModel.setLongitude(mLoc.getLng() + "");// 经度,默认
			mModel.setLatitude(mLoc.getLat() + "");// 纬度,默认
			mModel.setTakeTime(mLoc.getTime());// 上传时间,默认
		} else {
			mModel.setLongitude("0.0");// 经度,默认
			mModel.setLatitude("0.0");// 纬度,默认
			mModel.setTakeTime("1970-01-01 00:00:00");// 上传时间,默认
		}
		return true;
	}

	@Override
	public UploadImage getUploadImage(String ID, String imageid) {
		UploadImage uImage = new UploadImage();
		// 上传图片
		uImage.setId(ID);// 关联项目的ID(正常的项目上报或者日常上报)
		uImage.setSKID("");// 项目质控ID
		uImage.setProjectName("");// 项目名称
		uImage.setSiteName("");// 站点名称

		uImage.setKeyPointName("");// 静态站点
		uImage.setSite_CodeTitle(mUser.getSiteName());// 动态站点
		uImage.setLng(mLoc.getLng() + "");// 经度,默认
		uImage.setLat(mLoc.getLat() + "");// 纬度,默认
		uImage.setTakeTime(mLoc.getTime());// 上传时间,默认
		uImage.setTName(mUser.getTName());// 用户名称
		uImage.setUserCode(mUser.getUserCode());// 用户帐号
		uImage.setUUID(UUID.randomUUID().toString());// 图片对应的UUID值
		Log.d(TAG, uImage.getUUID());
		uImage.setImageId(imageid);// 图片ID
		return uImage;
	}

	// 滑动的时候，如果是第二页，初始化数据
	@Override
	public void onPageSelected(int position) {
		super.onPageSelected(position);
		// The saved list is rebuilt from the database on every visit to page two.
		if (position == 1) {
			initFastList();
		}
	}

	// 初始化列表
	private void initFastList() {
		FastAdapter adapter = new FastAdapter(mContext, 0);
		mList = DBFastReportModel.getList(getLoginUserId());
		// 有数据
		if (null != mList && mList.size() > 0) {
			adapter.setListData(mList);
			noDataView.setVisibility(View.GONE);
		} else {
			noDataView.setVisibility(View.VISIBLE);
		}
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				tmpModel = (FastReportModel) parent.getItemAtPosition(position);
				// 显示然后点击
				if (null != tmpModel) {
					isClickList = true;
					doCheckData();
				}
			}
		});
	}
}
