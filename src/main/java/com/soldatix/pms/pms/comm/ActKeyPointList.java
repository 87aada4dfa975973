/*
 * Shows one site's key points as a paged list that refreshes on pull-down and loads more on
 * scroll, from a web service whose query depends on the flow type in the page values.
 * requestService sends the request for page 1 or the next page, and kpHandler takes the returned
 * pager, resets the adapter on page 1 and hands it the rows. isEnableFlush is shared by both: it
 * is cleared when a request starts and set again when the handler finishes or is cancelled, so
 * only one next-page load runs at a time. Tapping a row stores it in the page values and opens the
 * report, audit or spot screen for the flow type.
 */
package com.soldatix.pms.pms.comm;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.soldatix.pms.R;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.entity.KeyPoint;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.audit.ActAudit;
import com.soldatix.pms.pms.report.ActReport;
import com.soldatix.pms.pms.report.KeyPointListAdapter;
import com.soldatix.pms.pms.spot.ActSpot;
import com.soldatix.pms.webservice.service.WSOGetSiteKeyPointList;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.webservice.service.WSOTJ_AddSite;
import com.soldatix.pms.widget.MyListView;

import java.util.List;

/**
 * 上报、审核、抽查 工程部位列表
 */
public class ActKeyPointList extends ActBase {
	private static final String TAG = "ActKeyPointList";
	private MyListView listView;
	private List<KeyPoint> list;
	private Pager<KeyPoint> mPager = new Pager<KeyPoint>();
	private TextView noDataView = null;
	private KeyPointListAdapter adpater = null;
	/**
	 * Gate for scroll paging: false while a request is running, true once kpHandler finishes or is
	 * cancelled.
	 */
	private boolean isEnableFlush = false;

	//增加工程项目
	private WSOTJ_AddSite wsotj_AddSite = new WSOTJ_AddSite();
	/**
	 * When the add-site call succeeds, the list is reloaded from page 1.
	 */
	private SimpleHandler handAddSite = new SimpleHandler(
			new LoadingDialogHandler(this, wsotj_AddSite){
				@Override
				protected void doSuccess(WSOResponse<?> wsoResponse) {
					requestService(false);
				}
			});

	private WSOGetSiteKeyPointList wsoKP = new WSOGetSiteKeyPointList();
	/**
	 * Receives wsoKP results; initUI attaches it with setHandler before the first request.
	 */
	private final SimpleHandler kpHandler = new SimpleHandler(
			new LoadingDialogHandler(this, wsoKP) {
				@Override
				public void doCancel() {
					// A cancelled request must also stop the refresh spinner and reopen paging, or
					// the list stays locked.
					listView.onRefreshComplete();
					isEnableFlush = true;
				}

				@Override
				public void doAfterExec() {
					super.doAfterExec();
					listView.onRefreshComplete();
					isEnableFlush = true;
				}

				@Override
				protected void doSuccess(WSOResponse<?> result) {
					try {
						// The service keeps the pager of the latest response; storing it here lets
						// requestService work out the next page number.
						mPager = wsoKP.getPager();
						if (mPager != null && mPager.getDatas().size() > 0) {
							list = mPager.getDatas();

							// Page 1 means a first load or a pull refresh, so the old rows are
							// dropped; later pages keep them.
							if(mPager.getCurrentPage() == 1) {
								adpater.clearListData();
							}
							listView.setAdapter(adpater);
							adpater.setListData(list);
							adpater.notifyDataSetChanged();
							// Index of the first row of the page just loaded, so the list jumps to
							// the new rows: page 3 with getPageNumber() of 10 gives (3 - 1) * 10 =
							// 20.
							int index = (mPager.getCurrentPage() - 1) * mPager.getPageNumber();
							listView.setSelection(index);
							
							if (list != null && list.size() > 0) {
								noDataView.setVisibility(View.GONE);
							} else {
								adpater.clearListData();
								adpater.notifyDataSetChanged();
								noDataView.setVisibility(View.VISIBLE);
							}
						} else {
							// A null pager or one with no rows shows the no-data text over an
							// empty list.
							noDataView.setVisibility(View.VISIBLE);
							adpater.clearListData();
							adpater.notifyDataSetChanged();
						}
					} catch (Exception e) {
						// Any exception while filling the list only shows the generic service
						// error toast.
						Toast.makeText(getApplicationContext(),
								R.string.wso_error, Toast.LENGTH_SHORT)
								.show();
					}
				}
			});

	@Override
	protected void initUI() {
		super.initUI();
		
		// 传递活动对象属性
		pv = getPageValue();
		txtNav.setText(pv.getNav(2));
		noDataView = (TextView) findViewById(R.id.txt_nodata);
		listView = (MyListView) findViewById(R.id.lv_keypoint);
		adpater = new KeyPointListAdapter(this, 0);
		listView.setAdapter(adpater);
		initListListener();
		// The handler must be attached before requestService, or the first response would have no
		// receiver.
		wsoKP.setHandler(kpHandler);
		requestService(false);
	}

	private void initListListener() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				try {
					KeyPoint entity = (KeyPoint) parent.getItemAtPosition(position);
					if (entity != null) {
						// 设置跳转类型
						pv.setJumpType(0);

						//设置部位名称
						pv.setKpName(entity.getKeyName());
						//设置整体部位
						pv.setKeyPoint(entity);
						//按流程类型跳转
						if(pv.getFlowType()== 0){

							pmsTransfer(ActReport.class,pv);
						}else if(pv.getFlowType()==1){

							pmsTransfer(ActAudit.class,pv);
						}else if(pv.getFlowType()==2){

							pmsTransfer(ActSpot.class,pv);
						}
					}
				} catch (Exception e) {
					doToast("\u8be5\u529f\u80fd\u5c1a\u672a\u5f00\u53d1,\u656c\u8bf7\u671f\u5f85");
				}
			}
		});

		listView.setonRefreshListener(new MyListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// A pull-down refresh always restarts from page 1.
				requestService(false);
			}
		});

		listView.doRequestService(new MyListView.OnGetNextPageListener() {
			@Override
			public void doGetNextPage() {
				// Loads more only when no request is in flight and the last pager reports another
				// page.
				if (isEnableFlush) {
					if (mPager != null && mPager.isHasNextPage()) {
						requestService(true);
					}
				}
			}
		});
	}
	/**
	 * 请求服务
	 * 
	 * @param isNextPage
	 *            是否为下一页
	 */
	protected void requestService(boolean isNextPage) {
		// 禁用滚动刷新
		isEnableFlush = false;
		// Page 1 unless the next page is asked for and a pager exists: current page 2 gives 3.
		int pageNo = 1;
		if (isNextPage && mPager != null) {
			pageNo = mPager.getCurrentPage() + 1;
		}
		try {
			String siteId = pv.getSiteId();
			// These defaults equal flow type 0, so an unknown flow type queries as a report list;
			// only spot checks ask for audited items.
			String type = "Report";
			String auditState = "NotAudit";

			if(pv.getFlowType()==0){

				type = "Report";
				auditState = "NotAudit";
			}else if(pv.getFlowType()==1){

				type = "Audit";
				auditState = "NotAudit";
			}else if(pv.getFlowType()==2){
				type = "Spot";
				auditState = "Audited";
			}

			// The result arrives later through kpHandler, which reopens paging.
			wsoKP.request(getLoginUserId(), siteId, type, auditState,
					pageNo);

		} catch (Exception e) {
			// If building the request fails, the screen closes after a toast and a log entry.
			doToast("\u6570\u636e\u8bf7\u6c42\u5f02\u5e38");
			myAnimFinish();
			Log.e(TAG, e.toString());
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.keypoint_list;
	}
}
