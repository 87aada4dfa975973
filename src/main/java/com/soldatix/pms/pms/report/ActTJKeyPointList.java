/*
 * Shows a site's photo points in three tabs: audited, not audited, and legacy issues. initUI
 * builds each tab's list and adapter, attaches the web-service handlers and loads the not-audited
 * tab. When there is no network it reads that tab from the local database instead. requestService
 * picks the service object by tab index and page. Each handler's doSuccess replaces that tab's
 * pager and refreshes its adapter, and doAfterExec or doCancel re-enables paging. Tabs 0 and 2
 * load only on first selection through onPageSelected. Tapping a key point fetches its report, or
 * reads the stored one when offline, and opens ActReport.
 */
package com.soldatix.pms.pms.report;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.ListPageAdapter;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.entity.FlowModel;
import com.soldatix.pms.entity.ImageItem;
import com.soldatix.pms.entity.KeyPoint;
import com.soldatix.pms.entity.Legacy;
import com.soldatix.pms.entity.ReportInfo;
import com.soldatix.pms.local.DBFlowModel;
import com.soldatix.pms.local.DBKeyPointSyn;
import com.soldatix.pms.local.DBReportInfo;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.ActViewPagerBase;
import com.soldatix.pms.pms.App;
import com.soldatix.pms.util.DialogUtil;
import com.soldatix.pms.util.DialogUtil.ConfirmListener;
import com.soldatix.pms.util.GsonUtil;
import com.soldatix.pms.util.NetworkUtil;
import com.soldatix.pms.webservice.service.WSOAddSiteKeyPoint;
import com.soldatix.pms.webservice.service.WSODelSiteKeyPoint;
import com.soldatix.pms.webservice.service.WSOGetReportInfo;
import com.soldatix.pms.webservice.service.WSOGetSiteKeyPointList;
import com.soldatix.pms.webservice.service.WSOGetSiteLegacyList;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.MyAnimDialog;
import com.soldatix.pms.widget.MyListView;
import com.soldatix.pms.widget.MyListView.OnGetNextPageListener;
import com.soldatix.pms.widget.MyListView.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的拍照点列表
 */
public class ActTJKeyPointList extends ActViewPagerBase {

	/**
	 * The pages follow tab indices 0, 1 and 2, in the same order as getTitles and getPagerView,
	 * and requestService uses the same indices.
	 */
	private View pageOne = null;
	private View pageTwo = null;
	private View pageThree = null;

	/**
	 * Each pager holds the last page a handler received; requestService reads getCurrentPage()
	 * from it to work out the next page on pull-up.
	 */
	private Pager<KeyPoint> pagerOne = new Pager<KeyPoint>();
	private Pager<KeyPoint> pagerTwo = new Pager<KeyPoint>();
	private Pager<Legacy> pagerThree = new Pager<Legacy>();

	private MyListView listViewOne = null;
	private MyListView listViewTwo = null;
	private MyListView listViewThree = null;

	private TextView noDataViewOne = null;
	private TextView noDataViewTwo = null;
	private TextView noDataViewThree = null;

	private KeyPointListAdapter adpaterOne = null;
	private ListPageAdapter<KeyPoint> adpaterTwo = null;
	private LegacyListAdapter adpaterThree = null;

	/**
	 * These flags gate next-page loading: requestService clears a tab's flag when it sends, and
	 * the handler sets it again in doAfterExec or doCancel, so scrolling to the bottom during a
	 * request does not ask for another page.
	 */
	private boolean isEnableFlushOne = false;
	private boolean isEnableFlushTwo = false;
	private boolean isEnableFlushThree = false;
	/**
	 * Passed as the type argument to both key point list requests; every assignment in this class
	 * sets it to "Report".
	 */
	private String sType = "Report";
	private Button btnAdd = null;

	@Override
	protected void initUI() {
		super.initUI();

		// The right title button adds a new key point through a name dialog; onPageSelected shows
		// it only on tab 1.
		mTitleBar.mGetBtnRight().setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				MyAnimDialog dialog = new MyAnimDialog(ActTJKeyPointList.this) {
					@Override
					protected void doOK() {
						super.doOK();
						String name = getName();

						// The handler is attached before the request so that handAddSite receives
						// the result and reloads tab 1 from page 1.
						wsoAddSiteKeyPoint.setHandler(handAddSite);
						wsoAddSiteKeyPoint.addSiteKeyPoint(getLoginUserId(),
								pv.getPrjId(), pv.getSiteId(), name);

						dismiss();
					}
				};
				dialog.setEditTextHintText("请输入拍照点名称");
				dialog.show();
			}
		});
		// 得到上一页传过来的值对象
		pv = getPageValue();
		if (pv.getFlowType() == 0) {
			sType = "Report";
		}
		LayoutInflater li = getLayoutInflater();
		// 审核通过
		pageOne = li.inflate(R.layout.comm_listview, null);
		noDataViewOne = (TextView) pageOne.findViewById(R.id.txt_nodata);
		listViewOne = (MyListView) pageOne.findViewById(R.id.listview);
		adpaterOne = new KeyPointListAdapter(this, 0);
		listViewOne.setAdapter(adpaterOne);
		// 未审核
		pageTwo = li.inflate(R.layout.comm_listview, null);
		noDataViewTwo = (TextView) pageTwo.findViewById(R.id.txt_nodata);
		listViewTwo = (MyListView) pageTwo.findViewById(R.id.listview);
		// The handler is set once here, so a delete started from any row reports to
		// handlerDelSite, which reloads the list.
		wsoDelSiteKeyPoint.setHandler(handlerDelSite);
		adpaterTwo = new ListPageAdapter<KeyPoint>(this,
				R.layout.comm_list_item_delete) {

			@Override
			protected void refreshView(int i, final KeyPoint item, View convertView) {
				((TextView) convertView.findViewById(R.id.name)).setText(item
						.getSDTitle());
				((ImageView) convertView.findViewById(R.id.iv_point_del)).setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						DialogUtil.confirm(ActTJKeyPointList.this, "确定要删除这个拍照点吗？", new ConfirmListener() {
							
							@Override
							public void yes() {
								// Only the SKID is sent; the row stays on screen until
								// handlerDelSite re-requests page 1.
								wsoDelSiteKeyPoint.req(item.getSKID());
								
							}
							
							@Override
							public void no() {
							}
						});
					}
				});
			}
		};

		listViewTwo.setAdapter(adpaterTwo);

		// 遗留问题
		pageThree = li.inflate(R.layout.comm_listview, null);
		noDataViewThree = (TextView) pageThree.findViewById(R.id.txt_nodata);
		listViewThree = (MyListView) pageThree.findViewById(R.id.listview);
		adpaterThree = new LegacyListAdapter(this, 0);
		listViewThree.setAdapter(adpaterThree);

		// The add button opens ActReportQS with flow and jump type 3 and no legacy attached,
		// unlike a tap on a local legacy row, which passes the tapped item.
		btnAdd = (Button) findViewById(R.id.btn_add);
		btnAdd.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				pv.setFlowType(3);
				pv.setJumpType(3);
				pv.setLegacy(null);
				pmsTransfer(ActReportQS.class, pv);
			}
		});
		// All listeners and handlers are attached before any request below is sent, so no response
		// arrives without its handler.
		initListener();
		wsoAudited.setHandler(handlerAudited);
		wsoNotAudit.setHandler(handlerNotAudit);
		wsoLegacy.setHandler(handlerLegacy);
		wsoGetReportInfo.setHandler(rHandler);
		// 如果在联网情况下采用联网方式获取数据，否则采用本地方式获取数据
		if (isOnline || NetworkUtil.isNetworkAvailable()) {
			// 首次进入加载第一页的数据
			requestService(false, 1);
		} else {
			List<KeyPoint> locals = DBKeyPointSyn.getMyKeyPointList(getLoginUserId(), pv.getSiteId());
			if (null != locals && locals.size() > 0) {
				adpaterTwo.setListData(locals);
				adpaterTwo.notifyDataSetChanged();
			}
		}
		
		// Tab 1 (not audited) is the tab shown first.
		viewPager.setCurrentItem(1);
	}

	private WSOGetReportInfo wsoGetReportInfo = new WSOGetReportInfo();

	/**
	 * Stores the tapped point in pv and clears any old model. rHandler fills the model when the
	 * report arrives and then opens ActReport.
	 */
	private void requestReportInfo(KeyPoint item) {
		
		pv.setKeyPoint(item);
		pv.setJumpType(3);
		pv.setModel(null);

		// The report type is always "Report" here, whatever sType holds.
		wsoGetReportInfo.request(getLoginUserId(), item.getSKID(), "Report");
	}

	private final SimpleHandler rHandler = new SimpleHandler(
			new LoadingDialogHandler(this, wsoGetReportInfo) {

				@Override
				protected void doSuccess(WSOResponse<?> response) {
					// A null description becomes "", and the photo list is serialised to JSON so
					// that ActReport gets the same FlowModel shape as the offline path.
					ReportInfo info = wsoGetReportInfo.getReportInfo();
					if (null != info) {
						FlowModel model = new FlowModel();
						model.setDesc(info.getReportDesc() == null ? ""
								: info.getReportDesc());
						model.setImageJson(GsonUtil.ser(info
								.getReportPhotoList()));

						pv.setModel(model);

						pmsTransfer(ActReport.class, pv);

					} else {
						ActBase.doToast("数据加载失败");
					}
				}

				@Override
				protected String getMessage() {
					return "数据加载中...";
				}
			});

	private void initListener() {
		listViewOne.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int positon, long id) {
				// Any exception from the cast or the request is caught and only shown as a toast.
				try {
					KeyPoint item = (KeyPoint) parent
							.getItemAtPosition(positon);
					if (null != item) {
						requestReportInfo(item);
					}
				} catch (Exception e) {
					doToast("该功能尚未开发,敬请期待");
				}
			}
		});
		listViewOne.setonRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Pull-to-refresh passes isPullUp false, so requestService asks for page 1.
				requestService(false, 0);
			}
		});
		listViewOne.doRequestService(new OnGetNextPageListener() {
			@Override
			public void doGetNextPage() {
				// A next page is asked for only after the previous request has finished and the
				// pager reports that more pages exist.
				if (isEnableFlushOne && pagerOne.isHasNextPage()) {
					requestService(true, 0);
				}
			}
		});

		listViewTwo.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				try {
					KeyPoint item = (KeyPoint) parent
							.getItemAtPosition(position);
					if (null != item) {
						// Online, the report is fetched from the server; offline, it is read from
						// DBReportInfo.
						if (isOnline || NetworkUtil.isNetworkAvailable()) {
							// 如果在线则联网获取数据
							requestReportInfo(item);
						} else {
							// 获取本地数据
							FlowModel model = DBReportInfo.find(
									getLoginUserId(), item.getSKID());
							// Offline, the stored report is looked up by the key point's SKID, and
							// the model may be null if nothing is stored.
							pv.setModel(model);
							pv.setKeyPoint(item);
							pv.setJumpType(3);

							pmsTransfer(ActReport.class, pv);
						}

					}
				} catch (Exception e) {
					doToast("该功能尚未开发,敬请期待");
				}

			}
		});
		listViewTwo.setonRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				requestService(false, 1);
			}
		});
		listViewTwo.doRequestService(new OnGetNextPageListener() {
			@Override
			public void doGetNextPage() {
				if (isEnableFlushTwo && pagerTwo.isHasNextPage()) {
					requestService(true, 1);
				}
			}
		});

		listViewThree.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				try {
					Legacy item = (Legacy) parent.getItemAtPosition(position);
					if (null != item) {
						pv.setLegacy(item);
						pv.setJumpType(3);

						// Items built by getLocalLegacies carry fromLocal and reopen in the edit
						// screen; items from the server open in the read-only detail screen.
						if (item.isFromLocal()) {
							pmsTransfer(ActReportQS.class, pv);
						} else {
							pmsTransfer(ActViewLegacyDetail.class, pv);
						}
					}
				} catch (Exception e) {
					doToast("该功能尚未开发,敬请期待");
				}
			}

		});
		listViewThree.setonRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				requestService(false, 2);
			}
		});
		listViewThree.doRequestService(new OnGetNextPageListener() {
			@Override
			public void doGetNextPage() {
				// pagerThree is also checked for null, since a handler may have stored a null
				// pager from the service.
				if (isEnableFlushThree && pagerThree != null && pagerThree.isHasNextPage()) {
					requestService(true, 2);
				}
			}
		});
	}

	private WSODelSiteKeyPoint wsoDelSiteKeyPoint = new WSODelSiteKeyPoint();

	private SimpleHandler handlerDelSite = new SimpleHandler(
			new LoadingDialogHandler(this, wsoDelSiteKeyPoint) {

				@Override
				protected void doSuccess(WSOResponse<?> response) {
					//请求列表
					requestService(false, 1);
					// 标记已删除过拍照点
					if(!App.isSKDEL){
						App.isSKDEL = true;
					}
				}
			});
	

	private WSOAddSiteKeyPoint wsoAddSiteKeyPoint = new WSOAddSiteKeyPoint();

	private SimpleHandler handAddSite = new SimpleHandler(
			new LoadingDialogHandler(this, wsoAddSiteKeyPoint) {

				@Override
				protected void doSuccess(WSOResponse<?> response) {
					requestService(false, 1);
				}

			});

	/**
	 * Turns the FlowModels stored locally for this user and site into Legacy items marked
	 * fromLocal, carrying the id, the description and the photos parsed from the image JSON. It
	 * returns a new empty list when none are stored.
	 */
	private List<Legacy> getLocalLegacies() {
		List<FlowModel> models = DBFlowModel.getLegacyList(getLoginUserId(),
				pv.getSiteId());
		List<Legacy> legacies = new ArrayList<Legacy>();

		if (models.size() <= 0) {
			return legacies;
		}

		for (FlowModel fm : models) {
			Legacy l = new Legacy();
			l.setFromLocal(true);
			l.setId(fm.getId());
			l.setLegacyPhotoList(ImageItem.json2List(fm.getImageJson()));
			l.setSL_Desc(fm.getDesc());

			legacies.add(l);
		}

		return legacies;

	}

	private WSOGetSiteKeyPointList wsoAudited = new WSOGetSiteKeyPointList();
	// 审核通过handler
	private SimpleHandler handlerAudited = new SimpleHandler(
			new LoadingDialogHandler(this, wsoAudited) {

				@Override
				public void doCancel() {
					// A cancelled request still re-enables paging and ends the refresh animation;
					// otherwise the list would stay locked.
					isEnableFlushOne = true;
					listViewOne.onRefreshComplete();
				}

				@Override
				public void doAfterExec() {
					super.doAfterExec();

					isEnableFlushOne = true;
					listViewOne.onRefreshComplete();
				}

				@Override
				protected void doSuccess(WSOResponse<?> response) {
					try {
						pagerOne = wsoAudited.getPager();
						// A null pager or an empty page clears the list and shows the no-data
						// text.
						if (pagerOne == null || pagerOne.getDatas().size() <= 0) {
							noDataViewOne.setVisibility(View.VISIBLE);
							adpaterOne.clearListData();
							adpaterOne.notifyDataSetChanged();
						} else {
							// Only page 1 clears the rows before setListData; for later pages the
							// existing rows are left in place first.
							if (pagerOne.getCurrentPage() == 1) {
								// 当前如果是第一页：清空原始数据
								adpaterOne.clearListData();
							}
							listViewOne.setAdapter(adpaterOne);
							adpaterOne.setListData(pagerOne.getDatas());
							adpaterOne.notifyDataSetChanged();
							// The list scrolls to the first row of the page just loaded: with
							// getCurrentPage() 3 and getPageNumber() 10, position is (3 - 1) * 10
							// = 20.
							int position = (pagerOne.getCurrentPage() - 1)
									* pagerOne.getPageNumber();
							listViewOne.setSelection(position);
							if (null != pagerOne.getDatas()
									&& pagerOne.getDatas().size() > 0) {
								noDataViewOne.setVisibility(View.GONE);
							} else {
								adpaterOne.clearListData();
								adpaterOne.notifyDataSetChanged();
								noDataViewOne.setVisibility(View.VISIBLE);
							}
						}
					} catch (Exception e) {
						Toast.makeText(getApplicationContext(),
								R.string.wso_error, Toast.LENGTH_SHORT).show();
					}
				}
			});

	// 未审核handler
	private WSOGetSiteKeyPointList wsoNotAudit = new WSOGetSiteKeyPointList();
	private SimpleHandler handlerNotAudit = new SimpleHandler(
			new LoadingDialogHandler(this, wsoNotAudit) {

				@Override
				public void doCancel() {
					isEnableFlushTwo = true;
					listViewTwo.onRefreshComplete();
				}

				@Override
				public void doAfterExec() {
					super.doAfterExec();

					isEnableFlushTwo = true;
					listViewTwo.onRefreshComplete();
				}

				@Override
				protected void doSuccess(WSOResponse<?> response) {
					try {
						pagerTwo = wsoNotAudit.getPager();
						// Same flow as the audited handler, applied to the not-audited tab and
						// pagerTwo.
						if (pagerTwo == null || pagerTwo.getDatas().size() <= 0) {
							noDataViewTwo.setVisibility(View.VISIBLE);
							adpaterTwo.clearListData();
							adpaterTwo.notifyDataSetChanged();
						} else {
							if (pagerTwo.getCurrentPage() == 1) {
								// 当前如果是第一页：清空原始数据
								adpaterTwo.clearListData();
							}
							listViewTwo.setAdapter(adpaterTwo);
							adpaterTwo.setListData(pagerTwo.getDatas());
							adpaterTwo.notifyDataSetChanged();
							int position = (pagerTwo.getCurrentPage() - 1)
									* pagerTwo.getPageNumber();
							listViewTwo.setSelection(position);
							if (null != pagerTwo.getDatas()
									&& pagerTwo.getDatas().size() > 0) {
								noDataViewTwo.setVisibility(View.GONE);
							} else {
								adpaterTwo.clearListData();
								adpaterTwo.notifyDataSetChanged();
								noDataViewTwo.setVisibility(View.VISIBLE);
							}
						}
					} catch (Exception e) {
						Toast.makeText(getApplicationContext(),
								R.string.wso_error, Toast.LENGTH_SHORT).show();
					}
				}
			});

	// 遗留问题handler
	private WSOGetSiteLegacyList wsoLegacy = new WSOGetSiteLegacyList();
	private SimpleHandler handlerLegacy = new SimpleHandler(
			new LoadingDialogHandler(this, wsoLegacy) {

				@Override
				public void doCancel() {
					isEnableFlushThree = true;
					listViewThree.onRefreshComplete();
				}

				@Override
				public void doAfterExec() {
					super.doAfterExec();

					isEnableFlushThree = true;
					listViewThree.onRefreshComplete();
				}

				@Override
				protected void doSuccess(WSOResponse<?> response) {
					try {
						pagerThree = wsoLegacy.getPager();

						// When the server returns no legacies, the tab shows only the locally
						// stored ones, and the no-data text appears only if these are empty too.
						if (pagerThree.getDatas().size() <= 0) {
							adpaterThree.clearListData();
							adpaterThree.setListData(getLocalLegacies());
							adpaterThree.notifyDataSetChanged();

							if (adpaterThree.getCount() == 0) {
								noDataViewThree.setVisibility(View.VISIBLE);
							} else {
								noDataViewThree.setVisibility(View.GONE);
							}
						} else {
							// On page 1, local legacies are put in first and server data is added
							// after them; later pages add only server data.
							if (pagerThree.getCurrentPage() == 1) {
								// 当前如果是第一页：清空原始数据
								adpaterThree.clearListData();
								adpaterThree.setListData(getLocalLegacies());
							}
							listViewThree.setAdapter(adpaterThree);
							adpaterThree.setListData(pagerThree.getDatas());
							adpaterThree.notifyDataSetChanged();
							int position = (pagerThree.getCurrentPage() - 1)
									* pagerThree.getPageNumber();
							listViewThree.setSelection(position);
							// The no-data text is hidden here without a check, because this branch
							// is reached only when the server page is not empty.
							noDataViewThree.setVisibility(View.GONE);

						}
					} catch (Exception e) {
						Toast.makeText(getApplicationContext(),
								R.string.wso_error, Toast.LENGTH_SHORT).show();
					}
				}
			});

	@Override
	protected String[] getTitles() {
		// The titles must stay in the same order as getPagerView and the tab indices used by
		// requestService.
		return new String[] { "审核通过", "未审核", "遗留问题" };
	}

	@Override
	protected List<View> getPagerView() {
		List<View> list = new ArrayList<View>();

		list.add(pageOne);
		list.add(pageTwo);
		list.add(pageThree);
		return list;
	}

	private int currentPager = 0;
	private boolean isPagerOneLoad = false;
	private boolean isPagerThreeLoad = false;

	/**
	 * Tab 1 is loaded in initUI, while tabs 0 and 2 load once, the first time they are selected.
	 * The add-legacy button shows only on tab 2, and the add-point title button only on tab 1.
	 */
	@Override
	public void onPageSelected(int page) {
		currentPager = page;
		if (page == 0 && !isPagerOneLoad) {
			requestService(false, page);
			isPagerOneLoad = true;
		}
		if (page == 2 && !isPagerThreeLoad) {
			requestService(false, currentPager);
			isPagerThreeLoad = true;
		}
		if(page==2){
			btnAdd.setVisibility(View.VISIBLE);
		}
		else{
			btnAdd.setVisibility(View.INVISIBLE);
		}
		if(page!=1){
			mTitleBar.mGetBtnRight().setVisibility(View.GONE);
		}
		else{
			mTitleBar.mGetBtnRight().setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Loads the next page of whichever tab was last selected; currentPager starts at 0.
	 */
	public void doMore() {
		requestService(true, currentPager);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.keypoint_list_main;
	}

	/**
	 * isPullUp asks for the page after the tab's current pager page, and otherwise asks for page
	 * 1. For example, a pull-up on tab 1 with pagerTwo at page 2 requests page 3. Any pagerNum
	 * other than 0, 1 or 2 sends nothing.
	 */
	protected void requestService(boolean isPullUp, int pagerNum) {
		int requestPage = 1;
		switch (pagerNum) {
		case 0:// 审核完成列表
			isEnableFlushOne = false;
			if (isPullUp && pagerOne != null) {
				requestPage = pagerOne.getCurrentPage() + 1;
			}
			// wsoAudited and wsoNotAudit send the same request and differ only in the status
			// string, "Audited" or "NotAudit".
			wsoAudited.request(getLoginUserId(), pv.getSiteId(), sType,
					"Audited", requestPage);
			break;
		case 1:// 未审核列表
			isEnableFlushTwo = false;
			if (isPullUp && pagerTwo != null) {
				requestPage = pagerTwo.getCurrentPage() + 1;
			}
			wsoNotAudit.request(getLoginUserId(), pv.getSiteId(), sType,
					"NotAudit", requestPage);
			break;
		case 2:// 遗留问题列表
			isEnableFlushThree = false;
			if (isPullUp && pagerThree != null) {
				requestPage = pagerThree.getCurrentPage() + 1;
			}
			// The legacy request takes no type or status, only the user, the site and the page.
			wsoLegacy.request(getLoginUserId(), pv.getSiteId(), requestPage);
			break;
		}
	}
}
