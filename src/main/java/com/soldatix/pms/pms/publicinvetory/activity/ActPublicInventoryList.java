/*
 * Shows a paged list of public inventory rows fetched from a web service, with a search dialog and
 * two buttons that open ActPublicInOutList. requestService asks wsoGetList for page 1 or the page
 * after the current one. Results come back through the LoadingDialogHandler wrapped in
 * SimpleHandler: doSuccess reads the pager from wsoGetList and fills the adapter, and doAfterExec
 * re-enables paging. The isEnableFlush flag and the pager field are shared between the request
 * side and the callbacks, and together they decide whether scrolling to the end may load another
 * page.
 */
package com.soldatix.pms.pms.publicinvetory.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.ListPageAdapter;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.publicinvetory.bean.InventoryBean2;
import com.soldatix.pms.pms.publicinvetory.wso.WSOGetPublicInventoryList;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.MyCustomTitleBar;
import com.soldatix.pms.widget.MyListView;

import java.util.List;

public class ActPublicInventoryList extends ActBase {

	/**
	 * These view fields are package-private so ActPublicInventoryList_ViewBinding can assign them.
	 */
	MyCustomTitleBar titleBar;
	MyListView listView;
	TextView noDataView;

	/**
	 * Created in initUI, so the handler callbacks rely on initUI having run before any response
	 * arrives.
	 */
	private ListPageAdapter<InventoryBean2> adpater = null;
	private List<InventoryBean2> list;
	Button btnIn;
	Button btnOut;
	/**
	 * Gates next-page loads: requestService clears it and doAfterExec sets it again, so reaching
	 * the end while a request is pending does not start a second one.
	 */
	private boolean isEnableFlush = false;
	/**
	 * Holds the last page returned by the service; its current page number decides which page the
	 * next request asks for.
	 */
	private Pager<InventoryBean2> pager = new Pager<>();
	/**
	 * Keywords sent with every request; they stay empty until the user confirms the search dialog.
	 */
	private String searchStr1 = "";
	private String searchStr2 = "";

	private WSOGetPublicInventoryList wsoGetList = new WSOGetPublicInventoryList();

	/**
	 * Callbacks for wsoGetList; initUI registers this handler with setHandler before the first
	 * request.
	 */
	private SimpleHandler handler = new SimpleHandler(new LoadingDialogHandler(this, wsoGetList) {

		@Override
		public void doAfterExec() {
			// Stops the pull-to-refresh indicator and reopens next-page loading once the request
			// has been handled.
			super.doAfterExec();
			listView.onRefreshComplete();
			isEnableFlush = true;
		}

		@Override
		protected void doSuccess(WSOResponse<?> info) {
			try {
				// Replaces the stored pager with the one just parsed; a null or empty page goes to
				// the else branch, which empties the list and shows the no-data view.
				pager = wsoGetList.getSitePager();
				if (pager != null && pager.getDatas().size() > 0) {
					list = pager.getDatas();
					// Page 1 means a fresh load (refresh, search or new intent), so old rows are
					// dropped before the new page is set.
					if (pager.getCurrentPage() == 1)
						adpater.clearListData();
					adpater.setListData(list);
					adpater.notifyDataSetChanged();

					// Scrolls to the first row of the newly loaded page; for example, page 3 with
					// a page number of 10 gives position 20.
					int pos = (pager.getCurrentPage() - 1) * pager.getPageNumber();
					listView.setSelection(pos);

					if (list!= null && list.size() > 0){
						noDataView.setVisibility(View.GONE);
					}else{
						adpater.clearListData();
						adpater.notifyDataSetChanged();
						noDataView.setVisibility(View.VISIBLE);
					}
				}else {
					noDataView.setVisibility(View.VISIBLE);
					adpater.clearListData();
					adpater.notifyDataSetChanged();
				}
			} catch (Exception e) {
				// Any exception while applying the result is shown as a short toast instead of
				// ending the activity.
				Toast.makeText(ActPublicInventoryList.this.getApplicationContext(), R.string.wso_error, Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		public void doCancel() {

		}
	});

	@Override
	protected int getLayoutId() {
		return R.layout.act_inventory_list;
	}

	@Override
	protected void initUI() {
		super.initUI();

		titleBar.mSetTitle("公共仓库列表");
		titleBar.mGetBtnRight().setVisibility(View.VISIBLE);
		titleBar.mGetBtnRight().setText("搜索");
		// The right title-bar button opens the keyword search dialog.
		titleBar.mSetOnRightButtonClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				search();
			}
		});

		// Each row copies six text fields from one InventoryBean2 into
		// adapter_public_inventory_list.
		adpater = new ListPageAdapter<InventoryBean2>(this, R.layout.adapter_public_inventory_list) {
			@Override
			protected void refreshView(final int position, final InventoryBean2 item, final View convertView) {
				InventoryBean2 cBean = item;
				TextView tv_device = convertView.findViewById(R.id.tv_device);
				TextView tv_num_in = convertView.findViewById(R.id.tv_num_in);
				TextView tv_num_out = convertView.findViewById(R.id.tv_num_out);
				TextView tv_num_waste = convertView.findViewById(R.id.tv_num_waste);
				TextView tv_num_now = convertView.findViewById(R.id.tv_num_now);
				TextView tv_ck = convertView.findViewById(R.id.tv_ck);

				tv_device.setText(cBean.getDevicetName());
				tv_num_in.setText(cBean.getInTotalNum());
				tv_num_out.setText(cBean.getOutTotalNum());
				tv_num_waste.setText(cBean.getWasteMaterials());
				tv_num_now.setText(cBean.getCurrentTotalNum());
				tv_ck.setText(cBean.getStorageName());
			}
		};
		listView.setAdapter(adpater);
		// Pull-to-refresh reloads from page 1 with the current keywords.
		listView.setonRefreshListener(new MyListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				requestService(false);
			}
		});
		listView.doRequestService(new MyListView.OnGetNextPageListener() {
			@Override
			public void doGetNextPage() {
				// Only loads more when no request is pending and the last pager reports another
				// page.
				if (isEnableFlush) {
					if (pager != null && pager.isHasNextPage()) {
						requestService(true);
					}
				}
			}
		});
		// The handler must be set before the first request so its result reaches doSuccess.
		wsoGetList.setHandler(handler);
		requestService(false);
	}

	/**
	 * Click target for btn_in and btn_out, wired by the binding class; both open
	 * ActPublicInOutList and differ only in the "flag" extra, 1 or 2.
	 */
	public void onViewClicked(View view) {
		Intent intent = null;
		switch (view.getId()) {
			case R.id.btn_in:
				intent = new Intent(this, ActPublicInOutList.class);
				intent.putExtra("flag",1);
				startActivity(intent);
				break;
			case R.id.btn_out:
				intent = new Intent(this, ActPublicInOutList.class);
				intent.putExtra("flag",2);
				startActivity(intent);
				break;
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Re-delivering this activity reloads the list from page 1.
		requestService(false);
	}

	/**
	 * The page index is 1 unless isNextPage is set, and then it is the current page plus one;
	 * after page 2 has loaded, the next request asks for page 3 with a size of 10.
	 */
	protected void requestService(boolean isNextPage) {
		isEnableFlush = false;
		int pageIndex = 1;
		if (isNextPage && pager != null) {
			pageIndex = pager.getCurrentPage() + 1;
		}
		int pageSize = 10;
		wsoGetList.request(this.getLoginUserId(), searchStr1, searchStr2,pageIndex, pageSize);
	}

	private void search() {
		// The dialog is filled with the current keywords; only the confirm button stores the edits
		// and reloads from page 1, and cancel changes nothing.
		View infoDetail = LayoutInflater.from(this).inflate(R.layout.more_set_ent2, null);
		final EditText editSearch1 = infoDetail.findViewById(R.id.txt_entid);
		final EditText editSearch2 = infoDetail.findViewById(R.id.txt_entid2);
		if (searchStr1 != null) {
			editSearch1.setText(searchStr1);
		}
		if (searchStr2 != null) {
			editSearch2.setText(searchStr2);
		}

		AlertDialog.Builder searchDialog = new AlertDialog.Builder(this).setTitle("搜索关键词")
				.setView(infoDetail).setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						searchStr1 = editSearch1.getText().toString();
						searchStr2 = editSearch2.getText().toString();
						requestService(false);
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		searchDialog.show();
	}

}
