/*
 * Shows the details of one record whose id comes from the "id" intent extra. initUI registers the
 * handler and sends the request. On success, doSuccess copies the header fields of the returned
 * GetInDetail into text views and builds an adapter for its device list. The screen also hides
 * three views of its layout.
 */
package com.soldatix.pms.pms.publicinvetory.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.ListPageAdapter;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.publicinvetory.bean.DeviceInfo;
import com.soldatix.pms.pms.publicinvetory.bean.GetInDetail;
import com.soldatix.pms.pms.publicinvetory.wso.WSOPublicGetInDetails;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.ListViewInScrollView;
import com.soldatix.pms.widget.MyCustomTitleBar;

public class ActpublicGetInDetails extends ActBase {

	/**
	 * Assigned by ActpublicGetInDetails_ViewBinding, so they must not be touched after unbind.
	 */
	MyCustomTitleBar titleBar;
	TextView tvXMMC;
	LinearLayout layoutXmmc;
	TextView tvCKMC;
	TextView tvLSH;
	TextView tvSHR;
	TextView tvPhone;
	TextView tvReceive;
	ListViewInScrollView wl;
	EditText etRemark;
	Button btnQr;
	LinearLayout llBz;

	private WSOPublicGetInDetails wsoGetInDetail = new WSOPublicGetInDetails();

	/**
	 * Read from the launching intent and passed straight to the request.
	 */
	private String id;
	private String remark;

	/**
	 * On success, reads the parsed GetInDetail from wsoGetInDetail; a null result leaves every
	 * view unchanged.
	 */
	private SimpleHandler handler = new SimpleHandler(new LoadingDialogHandler(this, wsoGetInDetail) {

		@Override
		protected void doSuccess(WSOResponse<?> info) {
			GetInDetail bean = wsoGetInDetail.getData();
			if (bean != null) {
				tvCKMC.setText(bean.getStorehouse());
				tvLSH.setText(bean.getStoreCore());
				tvSHR.setText(bean.getSongHuoRen());
				tvPhone.setText(bean.getSongHuoRenCall());
				tvReceive.setText(bean.getShouHuoRen());
				// The adapter is built only when the device list has rows; with a null or empty
				// list, wl is left as it was.
				if (bean.getIsdlist() != null && bean.getIsdlist().size()>0){
					ListPageAdapter<DeviceInfo> listAdpater = new ListPageAdapter<DeviceInfo>(ActpublicGetInDetails.this,
							R.layout.item_ck_project) {
						@Override
						protected void refreshView(final int position, final DeviceInfo deviceInfo, final View convertView) {
							TextView tvName = (TextView)convertView.findViewById(R.id.tv_name);
							TextView tvNum = (TextView)convertView.findViewById(R.id.tv_num);

							tvName.setText(deviceInfo.getDevicename());
							// Each row shows the quantity and unit after a label; a num of 5 and a
							// unit of pcs gives the label followed by "5 pcs".
							tvNum.setText("入库数量：" + deviceInfo.getNum() + " " + deviceInfo.getUnit());
						}
					};
					listAdpater.setListData(bean.getIsdlist());
					wl.setAdapter(listAdpater);
					listAdpater.notifyDataSetChanged();
				}
			}
		}
	});

	@Override
	protected void initUI() {
		super.initUI();
		Intent intent = getIntent();
		id = intent.getStringExtra("id");
		// The handler is set before req so the response reaches doSuccess.
		wsoGetInDetail.setHandler(handler);
		wsoGetInDetail.req(id);
		// Hides layoutXmmc, llBz and btnQr; the layout's other views stay visible.
		layoutXmmc.setVisibility(View.GONE);
		llBz.setVisibility(View.GONE);
		btnQr.setVisibility(View.GONE);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.act_getin_details;
	}
}
