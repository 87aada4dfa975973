/*
 * Shows the logged-in user's work logs page by page. initUI wires the views and a loading handler
 * to a WSOWorkDiaryList service and requests page 1. Pull-to-refresh reloads page 1, and reaching
 * the list end asks for the next page while isCanMore allows it. On success the handler replaces
 * the Pager with the service result, clears the adapter for page 1 and scrolls to the new page.
 * Tapping a row opens ActLogReport with that log's D_ID.
 */
package com.soldatix.pms.pms.logs;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.entity.Logs;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.ActPagerBase;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.webservice.service.WSOWorkDiaryList;
import com.soldatix.pms.widget.MyListView;

/**
 * 日志列表
 *
 */
public class ActLogList extends ActPagerBase implements AdapterView.OnItemClickListener {
	private TextView tvNoData;
	private MyListView lv;
	private LogsListAdapter adapter;

	private WSOWorkDiaryList workDiaryList = new WSOWorkDiaryList();
	private SimpleHandler handler;
	private Pager<Logs> logs = new Pager<>();
	/**
	 * Cleared when a request starts and set again in doAfterExec, so only one next-page request
	 * runs at a time.
	 */
	private boolean isCanMore = true; // 是否能够加载更多
	/**
	 * When set, onResume reloads page 1 and then clears the flag.
	 */
	public static boolean isFlush;

	@Override
	protected void initUI() {
		super.initUI();
		findViewById();
		initHandler();
		lv.setAdapter(adapter);
		workDiaryList.setHandler(handler);
		requestService(false);
	}

	void findViewById() {
		tvNoData = (TextView) findViewById(R.id.txt_nodata);
		lv = (MyListView) findViewById(R.id.lv_logs);
		lv.setOnItemClickListener(this);
		adapter = new LogsListAdapter(this);
		lv.setonRefreshListener(new MyListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				requestService(false);
			}
		});
		lv.doRequestService(new MyListView.OnGetNextPageListener() {
			@Override
			public void doGetNextPage() {
				if (!isCanMore) {
					return;
				}
				if (logs.isHasNextPage()) {
					requestService(true);
				}
			}
		});

	}

	/**
	 * Asks for page 1 on a refresh; otherwise asks for one past the page last loaded, so after
	 * page 2 the next call requests page 3.
	 */
	private void requestService(boolean isMore) {
		isCanMore = false;
		int currentPage = 1;
		if (isMore) {
			currentPage += logs.getCurrentPage();
		}
		workDiaryList.reqLogsList(getLoginUserId(), currentPage);
	}

	/**
	 * The handler is built before setHandler in initUI because the service reports its results
	 * through it.
	 */
	void initHandler() {
		handler = new SimpleHandler(new LoadingDialogHandler(this,
				workDiaryList) {

			@Override
			public void doAfterExec() {
				super.doAfterExec();
				isCanMore = true;
				lv.onRefreshComplete();
			}

			@Override
			protected void doSuccess(WSOResponse<?> resultIntence) {
				try {
					logs = workDiaryList.getLogsList();
					if (logs.getDatas() != null && logs.getDatas().size() > 0) {
						tvNoData.setVisibility(View.GONE);
						if (logs.getCurrentPage() == 1) {
							adapter.clearListData();
						}
						adapter.setListData(logs.getDatas());
						adapter.notifyDataSetChanged();
						// Index of the first row of the newly loaded page. Page 3 with
						// getPageNumber 10 selects row 20.
						int dataStart = (logs.getCurrentPage() - 1)
								* logs.getPageNumber();
						lv.setSelection(dataStart);
					} else {
						adapter.clearListData();
						adapter.notifyDataSetChanged();
						tvNoData.setVisibility(View.VISIBLE);
					}
				} catch (Exception e) {
					ActBase.doToast("数据加载失败");
				}
			}

		});
	}

	@Override
	protected int getLayoutId() {
		return R.layout.logs_list;
	}

	@Override
	public void doMore() {
		requestService(true);
	}

	@Override
	protected void onResume() {
		if (isFlush) {
			requestService(false);
			isFlush = false;
		}
		super.onResume();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(ActLogList.this, ActLogReport.class);
		Logs logs = (Logs) parent.getItemAtPosition(position);
		intent.putExtra("D_ID", logs.D_ID);
		startActivity(intent);
	}
}
