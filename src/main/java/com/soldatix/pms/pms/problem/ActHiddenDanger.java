/*
 * Shows a paged list of hidden-danger documents for the logged-in user, fetched through
 * WSOTJ_PDocumentGetByUID, whose responses arrive at doSuccess through a shared handler.
 * Pull-to-refresh and returning from a detail screen both reload page 1. Scrolling to the end asks
 * for the page after the one held in items, and isCanMore lets only one such request run at a
 * time. The add button and a row tap both open ActHiddenDetail, the tap passing the document id.
 * The static isRefresh flag lets that screen request a reload on resume.
 */
package com.soldatix.pms.pms.problem;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.ListPageAdapter;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.entity.HiddenDanger;
import com.soldatix.pms.pms.ActPagerBase;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.webservice.service.WSOTJ_PDocumentGetByUID;
import com.soldatix.pms.widget.MyListView;

/**
 *******************************************************
 * 文件名：ActHiddenDanger.java
 *******************************************************
 */

public class ActHiddenDanger extends ActPagerBase implements AdapterView.OnItemClickListener {
	private Button btnAdd;
	private TextView tvNoData;
	private MyListView lv;
	private SimpleHandler handler;
	private WSOTJ_PDocumentGetByUID wsotj_PDocumentGetByUID = new WSOTJ_PDocumentGetByUID();
	private ListPageAdapter<HiddenDanger> adapter;
	private Pager<HiddenDanger> items;
	/**
	 * Set false when a next-page request starts and back to true in doAfterExec, so the
	 * end-of-list callback cannot queue a second page request.
	 */
	private boolean isCanMore = true;
	/**
	 * Raised from outside this class so that the next onResume reloads page 1 and clears it.
	 */
	public static boolean isRefresh = false;

	@Override
	protected void initUI() {
		super.initUI();
		btnAdd = (Button) findViewById(R.id.btn_submit);
		lv = (MyListView) findViewById(R.id.lv_danger);
		tvNoData = (TextView) findViewById(R.id.txt_nodata);
		btnAdd.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(ActHiddenDanger.this, ActHiddenDetail.class));
			}
		});
		adapter = new ListPageAdapter<HiddenDanger>(this, R.layout.comm_list_item) {
			@Override
			protected void refreshView(int index, HiddenDanger obj, View view) {
				((TextView) view.findViewById(R.id.name)).setText(obj.D_Name == null ? "" : obj.D_Name);
			}
		};
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(this);
		initListener();
		initHandler();
		// The handler must be attached before the first request, or that response would not reach
		// doSuccess.
		wsotj_PDocumentGetByUID.setHandler(handler);
		requestService(false);
	}

	private void initHandler() {
		handler = new SimpleHandler(new LoadingDialogHandler(ActHiddenDanger.this, wsotj_PDocumentGetByUID) {
			@Override
			public void doAfterExec() {
				super.doAfterExec();
				isCanMore = true;
				lv.onRefreshComplete();
			}

			@Override
			protected void doSuccess(WSOResponse<?> response) {
				// items keeps the latest response so the next-page request can read its current
				// page and whether another page exists.
				items = wsotj_PDocumentGetByUID.getList();
				if (items.getDatas() != null && items.getDatas().size() > 0) {
					tvNoData.setVisibility(View.GONE);
					// Only page 1 clears the adapter, so a refresh replaces the rows while later
					// pages are set on top of the earlier ones.
					if (items.getCurrentPage() == 1) {
						adapter.clearListData();
					}
					adapter.setListData(items.getDatas());
					adapter.notifyDataSetChanged();
                    int number = items.getPageNumber();
                    // Scrolls to where this page's first row sits: page 3 with 10 rows per page
                    // gives (3-1)*10 = 20.
                    int severlCount = (items.getCurrentPage() - 1) * number;
                    lv.setSelection(severlCount);
				} else {
					// An empty or missing page clears the list and shows the no-data label, even
					// when it was a later page.
					adapter.clearListData();
					adapter.notifyDataSetChanged();
					tvNoData.setVisibility(View.VISIBLE);
				}
			}

			@Override
			protected boolean getCancelable() {
				return false;
			}
		});
	}

	private void requestService(final boolean isMore) {
		int pageIndex = 1;
		if (isMore) {
			// A next-page request needs items from an earlier successful response to know the
			// current page.
			pageIndex = 1 + items.getCurrentPage();
		}
		wsotj_PDocumentGetByUID.reqList(getLoginUserId(), "150", pageIndex);
	}

	private void initListener() {
		lv.setonRefreshListener(new MyListView.OnRefreshListener() {
			public void onRefresh() {
				requestService(false);
			}
		});
		lv.doRequestService(new MyListView.OnGetNextPageListener() {
			public void doGetNextPage() {
				if (items.isHasNextPage() && isCanMore) {
					isCanMore = false;
					requestService(true);
				}
			}
		});
	}

	@Override
	public void doMore() {

	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		HiddenDanger hiddenDanger = (HiddenDanger) parent.getItemAtPosition(position);
		Intent intent = new Intent(ActHiddenDanger.this, ActHiddenDetail.class);
		intent.putExtra("id", hiddenDanger.D_ID);
		// Request code 0 is the one onActivityResult checks before reloading page 1.
		startActivityForResult(intent, 0);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (isRefresh) {
			requestService(false);
			// Cleared after the reload is sent, so it triggers only once per raise.
			isRefresh = false;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 0 && resultCode == RESULT_OK) {
			requestService(false);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.danger_list;
	}

}
