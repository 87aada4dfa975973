/*
 * Lists ShiGongWuLiaoInfo records fetched from the web service and, when opened with a "wId"
 * extra, lets the user pick one to return to the caller. initUI chooses the mode from that extra:
 * type 1 queries by the signed-in user's code and type 2 queries by the id. It then wires the
 * adapter and pull-to-refresh, attaches a handler that fills the list on success, and fires the
 * first request. requestService repeats the same query on every refresh, and each success replaces
 * the whole list rather than appending to it.
 */
package com.soldatix.pms.pms.shigongwuliaomanager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.ListPageAdapter;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.entity.ShiGongWuLiaoInfo;
import com.soldatix.pms.entity.User;
import com.soldatix.pms.local.DBUser;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.shigongwuliaomanager.wso.WSOShiGongWuLiao;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.MyCustomTitleBar;
import com.soldatix.pms.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

public class ActShiGongWuLiaoManagerList extends ActBase {
	private static final String TAG = ActShiGongWuLiaoManagerList.class
			.getSimpleName();
	private Context context;
	private TextView mNoDataView;
	private List<ShiGongWuLiaoInfo> mList = new ArrayList<ShiGongWuLiaoInfo>();
	private String wrmId;

	private MyCustomTitleBar myCustomTitleBar;
	private MyListView mListView = null;

	private ShiGongManagerAdapter mAdpater = null;
	/**
	 * Set to false at the start of each request and back to true when the handler cancels or
	 * finishes.
	 */
	private boolean isEnableFlush = false;
	private int currentPager = 0;
	private WSOShiGongWuLiao wsoShiGongWuLiao;

	/**
	 * Row adapter that always inflates ssgwlgl_list_item and copies nine record fields into the
	 * matching text views of each row.
	 */
	private class ShiGongManagerAdapter extends ListPageAdapter<ShiGongWuLiaoInfo> {
		public ShiGongManagerAdapter(Context context, int itemLayout) {
			super(context, R.layout.ssgwlgl_list_item);
		}

		@Override
		protected void refreshView(int index, ShiGongWuLiaoInfo data, View view) {
			
			TextView tv_wlmc = (TextView)view.findViewById(R.id.tv_wlmc);
			TextView tv_cksl = (TextView)view.findViewById(R.id.tv_cksl);
			TextView tv_sysl = (TextView)view.findViewById(R.id.tv_sysl);
			TextView tv_flsl = (TextView)view.findViewById(R.id.tv_flsl);
			TextView tv_ckmc = (TextView)view.findViewById(R.id.tv_ckmc);
			TextView tv_ckdbh = (TextView)view.findViewById(R.id.tv_ckdbh);
			TextView tv_ckdlx = (TextView)view.findViewById(R.id.tv_ckdlx);
			TextView tv_xmbh = (TextView)view.findViewById(R.id.tv_xmbh);
			TextView tv_xmmc = (TextView)view.findViewById(R.id.tv_xmmc);
			tv_wlmc.setText(data.getDevicetName());
			tv_cksl.setText(data.getDeviceNum());
			tv_sysl.setText(data.getDeviceNumUse());
			tv_flsl.setText(data.getWasteMaterialsUse()); 
			tv_ckmc.setText(data.getStorageName());
			tv_ckdbh.setText(data.getOutStoreCore());
			tv_ckdlx.setText(data.getOutTypeName());
			tv_xmbh.setText(data.getProject_Code());
			tv_xmmc.setText(data.getProject_Name());


		}
    }

	@Override
	protected void initUI() {
		super.initUI();
		context = this;

		// A missing or empty "wId" selects the list-by-user mode; any non-empty value selects the
		// per-id mode and also turns on item picking.
		wrmId = getIntent().getStringExtra("wId");
		if (TextUtils.isEmpty(wrmId)){
			wsoShiGongWuLiao = new WSOShiGongWuLiao(1);
		}else {
			wsoShiGongWuLiao = new WSOShiGongWuLiao(2);
		}

		mNoDataView = (TextView) findViewById(R.id.txt_nodata);
		mListView = (MyListView) findViewById(R.id.lv_sgwl);
		mAdpater = new ShiGongManagerAdapter(context, 0);
		mListView.setAdapter(mAdpater);
		mListView.setonRefreshListener(new MyListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				requestService(false, 0);
			}
		});
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {

				// Taps do something only in per-id mode: the record is put on the launching intent
				// under "info" and returned with result code 2222 before the screen closes.
				if (!TextUtils.isEmpty(wrmId)){
					ShiGongWuLiaoInfo info = (ShiGongWuLiaoInfo) parent.getItemAtPosition(position);
					Intent intent = getIntent();
					intent.putExtra("info", info);
					setResult(2222,intent);
					finish();

				}

			}
		});
		 // The handler wraps the service object and is attached to it before the first request, so
		 // results and cancellation come back here; doCancel and doAfterExec both re-enable
		 // refresh and stop the list's refresh indicator.
		 SimpleHandler  handler = new SimpleHandler(new LoadingDialogHandler(this, wsoShiGongWuLiao) {
			@Override
			public void doCancel() {
				isEnableFlush = true;
				mListView.onRefreshComplete();
			}

			@Override
			public void doAfterExec() {
				super.doAfterExec();
				isEnableFlush = true;
				mListView.onRefreshComplete();
			}

			@Override
			protected void doSuccess(WSOResponse<?> data) {
				try {
					// The cast relies on the service's response type; any exception in this block,
					// such as a cast failure or a null Result passed to addAll, is caught and
					// shown as a short wso_error toast.
					WSOShiGongWuLiao.WSOWSOShiGongWuLiaoReponse response = (WSOShiGongWuLiao.WSOWSOShiGongWuLiaoReponse) data;
					mList.clear();
					mList.addAll(response.Result);
					// The old rows are cleared and the adapter is re-attached before the new list
					// is set, so the list shows only this response's records.
					mAdpater.clearListData();

					mListView.setAdapter(mAdpater);
					mAdpater.setListData(mList);
					mAdpater.notifyDataSetChanged();

					// mList is never null at this point, so emptiness depends on size alone: an
					// empty result clears the adapter and shows the no-data view, and otherwise
					// that view is hidden.
					boolean isEmpty = false;
					if (mList == null || mList.size() <= 0) {
						isEmpty = true;
					}
					if (!isEmpty) {
						setNoDataStatus(mNoDataView, false);
					} else {
						mAdpater.clearListData();
						mAdpater.notifyDataSetChanged();
						setNoDataStatus(mNoDataView, true);
					}
				} catch (Exception e) {
					Toast.makeText(getApplicationContext(),
							R.string.wso_error, Toast.LENGTH_SHORT).show();
				}
			}
		});
		wsoShiGongWuLiao.setHandler(handler);
		requestService(false, currentPager);
	}

	/**
	 * Shows the given view when isEmpty is true and sets it to GONE when it is false.
	 */
	public void setNoDataStatus(TextView mNoDateView, boolean isEmpty) {
		mNoDateView.setVisibility(false == isEmpty ? View.GONE : View.VISIBLE);
	}

	protected void requestService(boolean isMore, int pageIndex) {
		isEnableFlush = false;
		User basInfo = DBUser.find();

		// List-by-user mode sends the user's code with the constant page number 1, whatever
		// pageIndex is; per-id mode sends only wrmId.
		if (TextUtils.isEmpty(wrmId)){
			wsoShiGongWuLiao.request(basInfo.getUserCode(), 1);
		}else {
			wsoShiGongWuLiao.request(wrmId);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.act_ssgwlgl_list;
	}



}
