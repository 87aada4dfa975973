/*
 * Shows the submitted report for one key point so it can be audited. After the base setup, initUI
 * attaches rHandler to the report request and sends it with the login user id and the key point's
 * SKID. A successful reply stores the report in rInfo and fills the first pager page with its
 * description, photos and photo count. Either error path closes the screen. The submit, save,
 * restore, delete and check hooks inherited from the photo base do nothing here, and ending the
 * animation returns to the key point list with the same page value.
 */
package com.soldatix.pms.pms.audit;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.entity.KeyPoint;
import com.soldatix.pms.entity.ReportInfo;
import com.soldatix.pms.pms.comm.ActKeyPointList;
import com.soldatix.pms.pms.comm.ActPhotoManager;
import com.soldatix.pms.util.TextUtil;
import com.soldatix.pms.webservice.service.WSOGetReportInfo;
import com.soldatix.pms.webservice.service.WSOResponse;

/**
 * 上报信息
 */

public class ActAudit extends ActPhotoManager {
	private static final String TAG = "ActAudit";
	private ReportInfo rInfo = null; // 上报信息
	// 服务请求返回数据包
	private WSOGetReportInfo wsoGetReportInfo = new WSOGetReportInfo();

	@Override
	protected void initUI() {
		super.initUI();
		// The base setup may already have finished the activity, so stop before touching views or
		// starting a request.
		if (isFinishing()) {
			return;
		}

		mTitleBar.mSetTitle("拍照点审核");
		// The handler is attached before the request is sent because the reply is delivered
		// through it.
		wsoGetReportInfo.setHandler(rHandler);
		requestService(mKP);
		TextView keyPointStr = (TextView) mPagerOne.findViewById(R.id.txt_keypoint);
		keyPointStr.setText(pv.getKeyPointInfo());
	}

	// 服务访问
	private void requestService(KeyPoint kp) {
		// The request runs asynchronously; its result arrives in rHandler.doSuccess, which is the
		// only caller of loadReportInfo.
		wsoGetReportInfo.request(getLoginUserId(), kp.getSKID(), "Audit");
	}

	// 检查数据完整性
	@Override
	protected boolean checkSubmit() {
		return false;
	}

	@Override
	protected void doSubimt() {
	}

	@Override
	protected void doSave() {
	}

	@Override
	protected void doRestore() {
	}

	@Override
	protected void doDelete() {
	}

	@Override
	protected void doCheckData() {
	}

	@Override
	protected boolean isEnableBaiduLoc() {
		return false;
	}

	@Override
	protected int getType() {
		return 1;
	}

	/**
	 * load 上报信息
	 */
	private void loadReportInfo(View view) {
		// A missing report is replaced with an empty one, so the page can still be filled.
		if (rInfo == null) {
			rInfo = new ReportInfo();
		}
		// This local TextView shadows the field, so the report itself is reached as this.rInfo
		// below.
		TextView rInfo = (TextView) view.findViewById(R.id.txt_info);
		TextView num = (TextView) view.findViewById(R.id.txt_photo_num);
		String info = this.rInfo.getReportDesc();
		if (!TextUtils.isEmpty(info)) {
			// Carriage returns are stripped from a non-empty description; empty or null text is
			// set unchanged.
			rInfo.setText(info.replaceAll("\\\r", ""));
		} else {
			rInfo.setText(info);
		}
		int size = 0;
		if (this.rInfo.getReportPhotoList().size() > 0) {
			// load上报照片
			downloadImage(rPhotoWall, this.rInfo.getReportPhotoList());
			size = this.rInfo.getReportPhotoList().size();
		}
		// Builds the count caption with the number in red: three photos give 共[3]张, and an empty
		// list gives 共[0]张 with no download started.
		SpannableStringBuilder builder = new SpannableStringBuilder();
		builder.append("共[");
		builder.append(TextUtil.getSpannableString("" + size, Color.RED));
		builder.append("]张,点击可查看大图并进行审核");
		num.setText(builder);
	}

	// 消息句柄
	private final SimpleHandler rHandler = new SimpleHandler(new LoadingDialogHandler(
			this, wsoGetReportInfo) {

		@Override
		protected void doServerError(String msg) {
			// 进行事件处理
			super.doServerError(msg);
			ActAudit.this.finish();
		}

		@Override
		protected void doError(String msg) {
			// 进行事件处理
			super.doError(msg);
			ActAudit.this.finish();
		}

		@Override
		protected void doSuccess(WSOResponse<?> response) {
			// The reply is stored in the field first because loadReportInfo reads it from there.
			rInfo = wsoGetReportInfo.getReportInfo();
			loadReportInfo(mPagerOne);
		}

		@Override
		protected boolean getCancelable() {
			// The loading dialog cannot be dismissed while the report is being fetched.
			return false;
		}

		@Override
		protected String getMessage() {
			return "正在加载上报数据...";
		}
	});

	@Override
	public void myAnimFinish() {
		Intent intent = new Intent();
		intent.setClass(mActivity, ActKeyPointList.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("PageValue", pv);
		startActivity(intent);
		overridePendingTransition(0, R.anim.roll_down);
	}
}
