/*
 * Lists the logged-in user's material applications page by page and opens ActMaterialsDetails for
 * the tapped row. requestService asks for page 1 on first load, on pull-to-refresh, after a detail
 * screen returns RESULT_OK, and at resume when isRefresh is set. It asks for the next page when
 * the list reaches its end. isCanMore is cleared when a request starts and set again in
 * doAfterExec, so only one next-page load can be outstanding at a time.
 */
package com.soldatix.pms.pms.material;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.ListPageAdapter;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.entity.Materials;
import com.soldatix.pms.pms.ActPagerBase;
import com.soldatix.pms.webservice.service.WSOGetMaterialsList;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.MyListView;

public class ActMaterialsList extends ActPagerBase implements AdapterView.OnItemClickListener {

	private MyListView lv;
	private ListPageAdapter<Materials> adapter;
	private Pager<Materials> items;
	private TextView tvNoData;
	private boolean isCanMore = true;
	/**
	 * Static, so any code can set it. onResume then reloads page 1 once and clears it.
	 */
	public static boolean isRefresh =false;

	private SimpleHandler handler;
	private WSOGetMaterialsList wsoGetMaterialsList = new WSOGetMaterialsList();

	@Override
	protected void initUI() {
		super.initUI();
		lv = (MyListView) findViewById(R.id.lv_material);
		tvNoData = (TextView) findViewById(R.id.txt_nodata);
		adapter = new ListPageAdapter<Materials>(this, R.layout.comm_list_item) {
			@Override
			protected void refreshView(int index, Materials materials, View view) {

				TextView tvName = (TextView) view.findViewById(R.id.name);

				tvName
						.setText(materials.getLLD_Name() == null ? ""
								: materials.getLLD_Name());

			}
		};
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(this);

		initListener();
		initHandler();

		wsoGetMaterialsList.setHandler(handler);
		// 加载数据
		requestService(false);
	}

	private void initHandler() {

		handler = new SimpleHandler(new LoadingDialogHandler(this,
				wsoGetMaterialsList) {

			@Override
			public void doAfterExec() {
				super.doAfterExec();
				isCanMore = true;
				lv.onRefreshComplete();
			}

			@Override
			protected void doSuccess(WSOResponse<?> response) {

				items = wsoGetMaterialsList.getMaterialsList();
				// An empty response clears every row and shows the no-data text, whichever page
				// was asked for.
				if (items.getDatas() == null || items.getDatas().size() <= 0) {
					adapter.clearListData();
					adapter.notifyDataSetChanged();
					tvNoData.setVisibility(View.VISIBLE);
					return;
				}
				tvNoData.setVisibility(View.GONE);
				// Only page 1 clears the rows first, so a refresh replaces the list.
				if (items.getCurrentPage() == 1) {
					adapter.clearListData();
				}
				adapter.setListData(items.getDatas());
				adapter.notifyDataSetChanged();
				// Scrolls to the first row of the page just loaded: page 3 with getPageNumber() of
				// 10 gives position 20.
				int position = (items.getCurrentPage() - 1)
						* items.getPageNumber();
				lv.setSelection(position);
			}
		});

	}

	private void requestService(boolean more) {
		isCanMore = false;
		int requestPage;
		if (more) {
			// The next page number is taken from the previous response held in items.
			requestPage = items.getCurrentPage() + 1;
		} else {
			requestPage = 1;
		}
		wsoGetMaterialsList.reqeuestGetList(getLoginUserId(),requestPage);

	}

	private void initListener() {

		lv.setonRefreshListener(new MyListView.OnRefreshListener() {
			public void onRefresh() {
				requestService(false);
			}
		});

		lv.doRequestService(new MyListView.OnGetNextPageListener() {
			public void doGetNextPage() {
				// Needs a further page on the server and no request already running.
				if (items.isHasNextPage() && isCanMore) {
					requestService(true);
				}
			}
		});
	}

	@Override
	protected int getLayoutId() {
		return R.layout.material_list;
	}

	@Override
	public void doMore() {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Materials materials = (Materials) parent.getItemAtPosition(position);
		Intent intent = new Intent(this, ActMaterialsDetails.class);
		intent.putExtra("id", materials.getL_ID());
		intent.putExtra("state", materials.getL_State());
		startActivityForResult(intent,0);
	
	}
	@Override
	protected void onResume() {
		super.onResume();
		if(isRefresh){
			requestService(false);
			isRefresh =false;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 0 comes from onItemClick. RESULT_OK is sent after a successful submit in
		// the detail screen.
		if (requestCode == 0) {
			if (resultCode == RESULT_OK) {
				requestService(false);
			}
		}
	}
	
}
