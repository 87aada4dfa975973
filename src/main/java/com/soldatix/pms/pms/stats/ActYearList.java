/*
 * Lists years from the WSODateList web service and opens ActAreaList for the year the user taps,
 * passing it as the "YEAR" extra. initUI wires the adapter and listeners, then sends the first
 * request. Pull-to-refresh sends the same request again. The handler's doSuccess stores the years
 * in the list field, which the click listener later reads. It then either refills the adapter or
 * shows the no-data view. Both its cancel and after-execution paths end the list's refresh state.
 */
package com.soldatix.pms.pms.stats;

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
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.webservice.service.WSODateList;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.MyListView;

import java.util.List;

public class ActYearList extends ActBase {

	private TextView noDataView = null;
	private MyListView listView;
	private YearListAdapter adpater = null;
	private WSODateList wsoYearList = new WSODateList();
	/**
	 * Null until the first successful response; replaced on each refresh.
	 */
	private List<String> list;

	protected int getLayoutId() {
		return R.layout.stats_year_list;
	}

	@Override
	protected void initUI() {
		super.initUI();
		noDataView = (TextView) findViewById(R.id.txt_nodata);
		listView = (MyListView) findViewById(R.id.lv_year);
		adpater = new YearListAdapter(this, 0);
		listView.setAdapter(adpater);
		initListListener();

		// The handler is attached before the request so the response reaches doSuccess.
		wsoYearList.setHandler(handler);
		wsoYearList.request();
	}

	private void initListListener() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				try {
					// Positions are offset by one from the data list: position 1 reads
					// list.get(0). A null list or an out-of-range position throws and falls to the
					// toast.
					String year = list.get(position - 1);
					if (!TextUtils.isEmpty(year)) {
						Intent intent = new Intent(ActYearList.this,
								ActAreaList.class);
						intent.putExtra("YEAR", year);
						startActivity(intent);
						overridePendingTransition(R.anim.roll_up, R.anim.roll);
					}
				} catch (Exception e) {
					doToast("该功能尚未开发,敬请期待");
				}
			}

		});
		listView.setonRefreshListener(new MyListView.OnRefreshListener() {

			@Override
			public void onRefresh() {
				wsoYearList.request();
			}
		});
		listView.doRequestService(new MyListView.OnGetNextPageListener() {

			@Override
			public void doGetNextPage() {

			}
		});
	}

	/**
	 * wsoYearList is declared above, so it is already built when this field initializer passes it
	 * in.
	 */
	SimpleHandler handler = new SimpleHandler(new LoadingDialogHandler(this,
			wsoYearList) {
		public void doCancel() {
			// Ends the pull-to-refresh state when the request is cancelled, so the list is not
			// left spinning.
			listView.onRefreshComplete();
		}// end method

		public void doAfterExec() {
			super.doAfterExec();
			listView.onRefreshComplete();
		}// end method

		protected void doSuccess(WSOResponse<?> response) {
			try {
				list = wsoYearList.getYearList();
				if (list != null && list.size() > 0) {
					// The adapter is emptied and set again before the new years are added, so a
					// refresh replaces rather than appends.
					adpater.clearListData();
					listView.setAdapter(adpater);
					adpater.setListData(list);
					adpater.notifyDataSetChanged();
					noDataView.setVisibility(View.GONE);
				} else {
					// A null or empty result shows the no-data text and empties the adapter,
					// dropping years from any earlier load.
					noDataView.setVisibility(View.VISIBLE);
					adpater.clearListData();
					adpater.notifyDataSetChanged();
				}
			} catch (Exception err) {
				Toast.makeText(getApplicationContext(), R.string.wso_error,
						Toast.LENGTH_SHORT).show();
			}
		}// end method
	});

	public class YearListAdapter extends ListPageAdapter<String> {

		public YearListAdapter(Context context, int list_header_layout) {
			super(context, R.layout.comm_list_item);
		}

		@Override
		protected void refreshView(int position, String item, View v) {
			TextView nameV = (TextView) v.findViewById(R.id.name);
			// The item "0" is shown as the all-years entry; any other value v is shown indented as
			// v followed by 年.
			if ("0".equals(item)) {
				nameV.setText("     全部");
			} else {
				nameV.setText("     " + item + "年");
			}
		}

		@Override
		protected boolean isDisplayIntervalColor() {
			// Rows are drawn without alternating background colours.
			return false;
		}
	}

}
