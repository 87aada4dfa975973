/*
 * Shows the current user's records from the server in a pull-to-refresh list, with a title-bar
 * button that opens ActAddLinShiRuKu. initUI builds the title bar, list and adapter, attaches the
 * response handler and makes the first request. Both the first load and each pull-to-refresh go
 * through requestService, and listHandler then fills the adapter from wsoLinShiRuKuList. mList is
 * the only row store; the adapter is given it again on each successful response.
 */
package com.soldatix.pms.pms.linshiruku;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.ListPageAdapter;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.linshiruku.bean.LinShiRuKuBean;
import com.soldatix.pms.pms.linshiruku.wso.WSOLinShiRuKuList;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.MyCustomTitleBar;
import com.soldatix.pms.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

public class ActLinShiRuKuManager extends ActBase {

	private static final String TAG = "ActLinShiRuKuManager";

	private MyCustomTitleBar myCustomTitleBar;
	private Context context;

	private TextView mNoDataView;
	private MyListView mListView;

	private LinShiRuKuManagerAdapter mAdapter;
	private List<LinShiRuKuBean> mList = new ArrayList<LinShiRuKuBean>();


	/**
	 * Cleared when a request starts and set again in doAfterExec.
	 */
	private boolean isEnableFlush = false;// 是否可刷新表格

	private WSOLinShiRuKuList wsoLinShiRuKuList = new WSOLinShiRuKuList();
	private SimpleHandler listHandler = new SimpleHandler(new LoadingDialogHandler(this, wsoLinShiRuKuList) {

		@Override
		public void doAfterExec() {
			super.doAfterExec();
			// Stopping the refresh indicator in doAfterExec rather than in doSuccess keeps it from
			// spinning after a failed request.
			mListView.onRefreshComplete();
			isEnableFlush = true;
		}

		@Override
		protected void doSuccess(WSOResponse<?> msg) {
			try {
				// Rows are replaced by any successful result. A failed response keeps the old
				// rows, and "no data" shows when no rows are loaded.
				if (msg.Error.getErrorCode() == 0) {
					// mList is rebuilt from the service result, and the adapter is cleared and
					// given the new list, so rows are never duplicated.
					mList.clear();
					mList.addAll(wsoLinShiRuKuList.getList());
					mAdapter.clearListData();
					mAdapter.setListData(mList);
					mAdapter.notifyDataSetChanged();
					setNoDataStatus(mNoDataView, mList.isEmpty());

				} else if(mList.isEmpty()) {
					setNoDataStatus(mNoDataView, true);
				}

			} catch (Exception e) {
				if(mList.isEmpty()) {
					setNoDataStatus(mNoDataView, true);
				}
			}
		}
	});

	@Override
	protected int getLayoutId() {
		return R.layout.act_linshiruku_list;
	}

	@Override
	protected void initUI() {
		super.initUI();
		context = this;

		mTitleBar.mSetTitle("临时入库管理");
		mTitleBar.mGetBtnRight().setVisibility(View.VISIBLE);
		mTitleBar.mGetBtnRight().setText("添加");
		mTitleBar.mGetBtnRight().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ActLinShiRuKuManager.this, ActAddLinShiRuKu.class);
				startActivity(intent);
			}
		});


		mNoDataView = (TextView)findViewById(R.id.txt_nodata);
		mListView = (MyListView) findViewById(R.id.lv_lsrk);
		// The constructor ignores its page argument, so the 0 has no effect.
		mAdapter = new LinShiRuKuManagerAdapter(context, 0);
		mListView.setAdapter(mAdapter);

		mListView.setonRefreshListener(new MyListView.OnRefreshListener() {

			@Override
			public void onRefresh() {
				requestService(); // 刷新无分页数据
			}
		});

		wsoLinShiRuKuList.setHandler(listHandler);

		// First load; later loads come only from pull-to-refresh.
		requestService();

	}

	/**
	 * Sends the logged-in user's id and replaces the whole list; there is no paging.
	 */
	protected void requestService() {
		isEnableFlush = false;
		wsoLinShiRuKuList.request(getLoginUserId());
	}


	private class LinShiRuKuManagerAdapter extends ListPageAdapter<LinShiRuKuBean> {

		public LinShiRuKuManagerAdapter(Context context, int currentPage) {
			super(context, R.layout.lsrk_list_item);
		}

		@Override
		protected void refreshView(int index, LinShiRuKuBean item, View view) {

			TextView tvBh = (TextView)view.findViewById(R.id.tv_bh);
			TextView tvLsh = (TextView)view.findViewById(R.id.tv_lsh);
			TextView tvCjr = (TextView)view.findViewById(R.id.tv_cjr);
			TextView tvBm = (TextView)view.findViewById(R.id.tv_bm);
			TextView tvZt = (TextView)view.findViewById(R.id.tv_zt);

			// The int ID is converted because TextView.setText(int) would treat it as a resource
			// id.
			tvBh.setText(String.valueOf(item.ID));
			tvLsh.setText(item.ISACode);
			tvCjr.setText(item.CreatePersonName);
			tvBm.setText(item.DeptName);
			tvZt.setText(item.FlowStatusDesc);
		}

	}

	/**
	 * Shows the no-data text when true and removes it from the layout otherwise.
	 */
	public void setNoDataStatus(TextView layout, boolean isNoData) {
		layout.setVisibility(isNoData ? View.VISIBLE : View.GONE);
	}

}
