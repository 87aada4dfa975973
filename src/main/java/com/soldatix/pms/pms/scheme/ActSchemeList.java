/*
 * Lists the current user's documents page by page and opens ActSchemeDetail for a tapped row or
 * for a new entry. requestService asks WSOTJ_PDocumentGetByUID for a page, the handler's doSuccess
 * fills the adapter, and doAfterExec opens paging again. Pull-to-refresh, and onResume after a
 * successful add, reload page 1, while reaching the end of the list fetches the next page.
 */
package com.soldatix.pms.pms.scheme;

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

public class ActSchemeList extends ActPagerBase implements AdapterView.OnItemClickListener {

	private MyListView lv;
	private ListPageAdapter<HiddenDanger> adapter;
	private Button btnAdd;
	/**
	 * False while a request is outstanding; requestService clears it and doAfterExec sets it
	 * again.
	 */
	private boolean isCanMore = true;
	/**
	 * Last page returned; load-more reads its current page and hasNextPage, so it needs one
	 * response first.
	 */
	private Pager<HiddenDanger> items;
	private TextView tvNoData;
	private WSOTJ_PDocumentGetByUID wsotj_PDocumentGetByUID = new WSOTJ_PDocumentGetByUID();
	private SimpleHandler handler;
    // 是否刷新第一页标识
    public static boolean isRefresh;

	@Override
	protected int getLayoutId() {
		return R.layout.danger_list;
	}

	@Override
	protected void initUI() {
		super.initUI();
		btnAdd = (Button) findViewById(R.id.btn_submit);
		mTitleBar.mSetTitle("施工方案");
		lv = (MyListView) findViewById(R.id.lv_danger);
		tvNoData = (TextView) findViewById(R.id.txt_nodata);
		btnAdd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Started without an id, so the detail screen opens in edit mode for a new
				// document.
				startActivity(new Intent(ActSchemeList.this,
						ActSchemeDetail.class));
			}
		});
		adapter = new ListPageAdapter<HiddenDanger>(this,
				R.layout.comm_list_item) {

			@Override
			protected void refreshView(int position, HiddenDanger item,
					View convertView) {
				TextView tvName = (TextView) convertView
						.findViewById(R.id.name);
				tvName.setText(item.D_Name==null ? "" : item.D_Name);
			}

		};
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(this);
		initListener();
		initHandler();
		wsotj_PDocumentGetByUID.setHandler(handler);
		// setHandler must come before this first page-1 request so its result reaches the handler.
		requestService(false);
	}

	private void initHandler() {
		handler = new SimpleHandler(new LoadingDialogHandler(this,
				wsotj_PDocumentGetByUID) {

			@Override
			public void doAfterExec() {
				super.doAfterExec();
				isCanMore = true;
				lv.onRefreshComplete();
			}

			@Override
			protected void doSuccess(WSOResponse<?> wsoResponse) {
				items = wsotj_PDocumentGetByUID.getList();
				if (items.getDatas() != null && items.getDatas().size() > 0) {
					tvNoData.setVisibility(View.GONE);
					// Page 1 replaces the old rows; later pages are passed to setListData without
					// clearing first.
					if (items.getCurrentPage() == 1) {
						adapter.clearListData();
					}
					adapter.setListData(items.getDatas());
					adapter.notifyDataSetChanged();
					// Offset of the new page's first row: page 3 with getPageNumber 10 gives
					// (3-1)*10 = 20.
					int index = (items.getCurrentPage() - 1)
							* items.getPageNumber();
					lv.setSelection(index);// 把ListView定位到刚加载的一页的第一条数据
				} else {
					// An empty response on any page clears all rows and shows the no-data text.
					adapter.clearListData();
					adapter.notifyDataSetChanged();
					tvNoData.setVisibility(View.VISIBLE);
				}

			}
		});
	}

	private void requestService(boolean isLoad) {
		isCanMore = false;
		int currentPage = 1;
		if (isLoad) {
			// items must already hold a response here; load-more asks for the page after it.
			currentPage = items.getCurrentPage() + 1;
		}
		wsotj_PDocumentGetByUID.reqList(getLoginUserId(), "147", currentPage);
	}

	@Override
	public void doMore() {

	}

	private void initListener() {
		lv.setonRefreshListener(new MyListView.OnRefreshListener() {

			@Override
			public void onRefresh() {
				requestService(false);
			}
		});

		lv.doRequestService(new MyListView.OnGetNextPageListener() {

			@Override
			public void doGetNextPage() {
				// Skips when the server reports no more pages or a request is still pending.
				if (items.isHasNextPage() && isCanMore) {
					requestService(true);
				}
			}
		});

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		HiddenDanger hd = (HiddenDanger) parent.getItemAtPosition(position);
		Intent intent = new Intent(this, ActSchemeDetail.class);
		// Passing the id puts ActSchemeDetail into its read-only view mode.
		intent.putExtra("id", hd.D_ID);
		startActivity(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();

        //刷新第一页的数据
        if(isRefresh){
            // isRefresh is static, so this reload serves whichever list instance resumes after a
            // successful add.
            requestService(false);
            isRefresh = false;
        }
	}

}
