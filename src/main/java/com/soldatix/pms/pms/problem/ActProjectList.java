/*
 * Project picker: loads the user's projects through WSOTJ_PojectList and shows their names.
 * Pull-to-refresh and doMore send the same request again. Tapping a row returns that Project under
 * the "pro" extra with RESULT_OK and closes the screen, which is the result ActHiddenDetail reads
 * for request code 1023.
 */
package com.soldatix.pms.pms.problem;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.BaseListAdapter;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.entity.Project;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.ActPagerBase;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.webservice.service.WSOTJ_PojectList;
import com.soldatix.pms.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 *******************************************************
 * 文件名：ActProjectList.java
 *******************************************************
 */

public class ActProjectList extends ActPagerBase implements AdapterView.OnItemClickListener {
	private TextView tvNoData;
	private MyListView lv;
	private SimpleHandler handler;
	private BaseListAdapter<Project> adapter;
	private WSOTJ_PojectList wsoProjectList = new WSOTJ_PojectList();
	private List<Project> items = new ArrayList<>();

	@Override
	protected void initUI() {
		super.initUI();
		findViewById();
		// findViewById creates the adapter and initHandler the handler, so both must run before
		// setAdapter and setHandler below.
		initHandler();
		lv.setAdapter(adapter);
		mTitleBar.mSetTitle("工程列表");
		wsoProjectList.setHandler(handler);
		requestService(false);

	}

	@Override
	protected int getLayoutId() {
		return R.layout.logs_list;
	}

	void findViewById() {
		tvNoData = (TextView) findViewById(R.id.txt_nodata);
		lv = (MyListView) findViewById(R.id.lv_logs);
		lv.setOnItemClickListener(this);
		adapter = new BaseListAdapter<Project>(this, R.layout.comm_list_item) {

			@Override
			protected void refreshView(int index, Project obj, View view) {
				((TextView) view.findViewById(R.id.name)).setText(obj.getProject_Name() == null ? "" : obj.getProject_Name());
			}
		};
		lv.setonRefreshListener(new MyListView.OnRefreshListener() {

			public void onRefresh() {
				requestService(false);
			}
		});
	}

	private void requestService(final boolean isMore) {

		// Every call asks for page 1 with the same arguments and the logged-in user's id.
		wsoProjectList.request(getLoginUserId(), "", "Audit", 1);
	}

	void initHandler() {
		handler = new SimpleHandler(new LoadingDialogHandler(this, wsoProjectList) {

			@Override
			public void doAfterExec() {
				super.doAfterExec();
				lv.onRefreshComplete();
			}

			@Override
			protected void doSuccess(WSOResponse<?> response) {
				try {
					// Replaces items with the list from the latest response.
					items = wsoProjectList.getPojectList();
					// A null or empty list leaves the adapter's rows as they were and only shows
					// the no-data label.
					if (items != null && items.size() > 0) {
						tvNoData.setVisibility(View.GONE);
						adapter.setListData(items);
						adapter.notifyDataSetChanged();
					} else {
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
	public void doMore() {
		requestService(true);
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Project project = (Project) parent.getItemAtPosition(position);
		Intent intent = new Intent();
		// The Project is placed in the result Intent under "pro", which the caller reads with
		// getSerializableExtra.
		intent.putExtra("pro", project);
		setResult(RESULT_OK, intent);
		finish();
	}
}
