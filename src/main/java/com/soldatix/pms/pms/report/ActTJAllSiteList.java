/*
 * Shows a paged, pull-to-refresh list of sites filtered by year, province, flow type and an
 * optional keyword. The sites come from a web service when the user is online, or from the local
 * site database when offline. The year and province spinners each save their choice and reload
 * page 1, and requestService builds every list request from their current selections, so no
 * request is sent until both spinners hold an item. Each web call reports back through its own
 * SimpleHandler, which updates the adapters on success. For flow type 0 online, a dialog chains
 * three calls: projects for the chosen year and province, counties for the picked project, then
 * the add-site request, which on success reloads the list.
 */
package com.soldatix.pms.pms.report;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.AllSiteProjectAdapter;
import com.soldatix.pms.adapter.CodeAdapter;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.entity.AllSiteBean;
import com.soldatix.pms.entity.Code;
import com.soldatix.pms.entity.Project;
import com.soldatix.pms.entity.Site;
import com.soldatix.pms.local.DBSite;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.App;
import com.soldatix.pms.pms.comm.ActKeyPointList;
import com.soldatix.pms.pms.report.adapter.AllSiteCountyAdapter;
import com.soldatix.pms.pms.report.bean.AddSiteAreaBean;
import com.soldatix.pms.pms.report.wso.WSOAddSiteCounty;
import com.soldatix.pms.util.ShareData;
import com.soldatix.pms.util.SpUtil;
import com.soldatix.pms.webservice.service.WSOAllSiteList;
import com.soldatix.pms.webservice.service.WSOProTypeProvince_N;
import com.soldatix.pms.webservice.service.WSOProjectListNew;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.webservice.service.WSOTJ_AddSite;
import com.soldatix.pms.widget.MyListView;
import com.soldatix.pms.widget.MyListView.OnGetNextPageListener;
import com.soldatix.pms.widget.MyListView.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Registered as a click listener only on the search button; every other view gets its own
 * anonymous listener.
 */
public class ActTJAllSiteList extends ActBase implements OnClickListener {
	AllSiteProjectAdapter allSiteProjectAdapter;

	AllSiteCountyAdapter allSiteCountyAdapter;
	private EditText editSearch;

	private View view;

	private MyListView listView;
	private List<AllSiteBean> projectList;
	private Button btnSyn;
	private Button searchButton;

	/**
	 * Last page returned by the service; requestService reads its current page to compute the next
	 * index, and the next-page listener checks whether more pages exist.
	 */
	private Pager<Site> pager = new Pager<Site>();
	/**
	 * Sites shown so far, accumulated across pages when online and replaced wholesale by the local
	 * database contents when offline.
	 */
	private List<Site> list = new ArrayList<Site>();

	private TextView noDataView = null;
	private AllSiteListAdapter adpater = null;
	// 判断是否可刷新数据,保证刷新数据是在前一次的数据加载完毕请求的
	private boolean isEnableFlush = false;
	/**
	 * Sent with every list and project request; initUI maps flow types 0, 1 and 2 to Report, Audit
	 * and Spot, and any other flow type keeps this default.
	 */
	private String sType = "Report";
	private boolean isOnline = false;
	private String projectName = "";// 搜索关键字
	private Spinner spinner_year;
	private Spinner spinner_pv;
	/**
	 * Index of the last province chosen, also put in ShareData under "pvid" so a later load of the
	 * province list can restore it.
	 */
	private int pvId = 0;
	private List<Project> xmList = new ArrayList<Project>();
	/**
	 * County list for the add-site dialog; it is not reset when the dialog reopens, so it keeps
	 * the counties of the previous project until a new county request succeeds.
	 */
	private List<AddSiteAreaBean> qxList = new ArrayList<AddSiteAreaBean>();

	/**
	 * 添加的详细部分选项
	 */
	Spinner spinner_xm, spinner_qx, spinner_fjcj, spinner_dxdm, spinner_grcj, spinner_jccj;

	private WSOTJ_AddSite wsotj_AddSite = new WSOTJ_AddSite();
	/**
	 * On a successful add, reloads page 1 of the list and closes the dialog most recently created
	 * by showDialog.
	 */
	private SimpleHandler handAddSite = new SimpleHandler(new LoadingDialogHandler(this, wsotj_AddSite) {
		@Override
		protected void doSuccess(WSOResponse<?> m) {
			Toast.makeText(ActTJAllSiteList.this, "站点添加流程申请成功，请耐心等待专业经理审批", Toast.LENGTH_LONG).show();
			requestService(false);
			ActTJAllSiteList.this.dialog.dismiss();
		}
	});
	Dialog dialog;

	/**
	 * 显示添加站点dialog
	 */
	private void showDialog() {
		// A new dialog is built on every call and replaces the dialog field, so handAddSite and
		// the cancel button act on the newest one.
		dialog = new Dialog(this, R.style.Dialog_Anim);
		Window window = dialog.getWindow();
		window.setContentView(R.layout.dialog_all_sitelist);
		dialog.show();
		// Starts with an empty project list; xmHandler swaps in a new adapter when the project
		// request started by the Add button returns.
		xmList = new ArrayList<Project>();
		spinner_xm = (Spinner) dialog.getWindow().findViewById(R.id.spinner_xm);
		allSiteProjectAdapter = new AllSiteProjectAdapter(ActTJAllSiteList.this, xmList);
		spinner_xm.setAdapter(allSiteProjectAdapter);

		spinner_qx = (Spinner) dialog.getWindow().findViewById(R.id.spinner_qx);
		allSiteCountyAdapter = new AllSiteCountyAdapter(ActTJAllSiteList.this, qxList);
		spinner_qx.setAdapter(allSiteCountyAdapter);

		final EditText et_site_name = (EditText) dialog.getWindow().findViewById(R.id.et_site_name);
		final EditText et_site_bh = (EditText) dialog.getWindow().findViewById(R.id.et_site_bh);
		TextView ok = (TextView) dialog.getWindow().findViewById(R.id.ok);
		ok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// A position of -1 means the spinner has no selection, which is the case while its
				// adapter is empty, i.e. no projects or no counties have loaded yet.
				if (spinner_xm.getSelectedItemPosition() == -1) {
					doToast("请选择项目");
					return;
				}
				if (spinner_qx.getSelectedItemPosition() == -1) {
					doToast("请选择区县");
					return;
				}
				if (et_site_name.getText().toString().equals("")) {
					doToast("请输入站点名称");
					return;
				}
				if (et_site_bh.getText().toString().equals("")) {
					doToast("请输入站点编号");
					return;
				}

				// The county name is looked up by position in qxList, the list the county adapter
				// was built from; the four trailing fields are sent empty.
				Project project = (Project) spinner_xm.getSelectedItem();
				wsotj_AddSite.req(getLoginUserId(), project.getProject_Id(),
						et_site_name.getText().toString(), et_site_bh.getText().toString(),
						qxList.get(spinner_qx.getSelectedItemPosition()).Name, "",
						"", "", "");
			}
		});
		TextView cancle = (TextView) dialog.getWindow().findViewById(R.id.cancle);
		cancle.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}


	/**
	 * 年份
	 */
	private String mYear = "";
	/**
	 * 省份
	 */
	private String mSf = "";

	@Override
	protected void initUI() {
		super.initUI();
		// Online means a login-user value equal to 1; it decides whether the list comes from the
		// service or from DBSite, and whether search, refresh, sync and Add are offered.
		isOnline = this.getLoginUser().getIsOnLine() == 1;

		this.spinner_year = (Spinner) this.findViewById(R.id.spinner_year);
		List<Code> list = new ArrayList<Code>();
		mYear = getLoginUser().getYear();
		if (TextUtils.isEmpty(mYear)) {
			mYear = Calendar.getInstance().get(Calendar.YEAR) + "";
		}
		// The year spinner offers eight years counting down from the user's year, so a year Y
		// gives Y, Y-1 and so on down to Y-7; parseInt throws if the stored year is not numeric.
		int currentYear = Integer.parseInt(mYear);
		for (int y = currentYear; y >= currentYear - 7; y--) {
			list.add(new Code(y + "", y + ""));
		}
		CodeAdapter playerAdapter = new CodeAdapter(this.mActivity, list);
		spinner_year.setAdapter(playerAdapter);

		// 初始化省份的值
		mSf = SpUtil.getString(this, "AllSiteListSf", "");
		// 初始化年份的值
		Calendar calendar = Calendar.getInstance();
		// 如果获取的年份没有值，就给当前年份赋值
		if (TextUtils.isEmpty(mYear)) {
			mYear = calendar.get(Calendar.YEAR) + "";
		}

		// Selects the entry that matches mYear, which is always index 0 because the list starts at
		// that year.
		for (int i = 0; i < list.size(); i++) {
			// 得到当前选中的年份
			if (mYear.equals(list.get(i).getCode())) {
				spinner_year.setSelection(i);
			}
		}

		// requestService sends nothing until the province spinner has an item, so a year selection
		// reported before the province list arrives does not load anything.
		spinner_year.setOnItemSelectedListener(new SpinnerSelectedListener());
		spinner_pv = (Spinner) this.findViewById(R.id.spinner_pv);
		spinner_pv.setOnItemSelectedListener(
				new SpinnerSelectedListener2());

		this.pv = this.getPageValue();
		// The flow type picks the sType filter and, for 0 only, enables the Add button and routes
		// item clicks to ActTJKeyPointList.
		if (this.pv.getFlowType() == 0) {
			sType = "Report";
		} else if (this.pv.getFlowType() == 1) {
			sType = "Audit";
		} else if (this.pv.getFlowType() == 2) {
			sType = "Spot";
		}
		mTitleBar.mSetTitle("全部站点列表");

		if (isOnline) {
			this.txtNav.setText(this.pv.getNav(4));

			if (this.pv.getFlowType() == 0) {
				mTitleBar.mGetBtnRight().setVisibility(View.VISIBLE);
				mTitleBar.mGetBtnRight().setText("添加");
				mTitleBar.mGetBtnRight().setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// Opens the dialog first so that spinner_xm exists when the project list
						// returns; projects are requested for the selected year and province, and
						// with either one missing the dialog has no project to pick.
						showDialog();
						Code year = (Code) spinner_year.getSelectedItem();
						Code pv = (Code) spinner_pv.getSelectedItem();
						if (year != null && pv != null) {
							wsoXmList.request(ActTJAllSiteList.this.getLoginUserId(),
									ActTJAllSiteList.this.pv.getPrjTypeID(), year.getCode(), pv.getCodeString(), sType, "");
						}
					}
				});
			}
		} else {
			this.txtNav.setVisibility(View.GONE);
		}

		noDataView = (TextView) this.findViewById(R.id.txt_nodata);
		listView = (MyListView) findViewById(R.id.lv_site);
		adpater = new AllSiteListAdapter(this, 0);
		listView.setAdapter(adpater);
		btnSyn = (Button) findViewById(R.id.btn_syn);
		searchButton = (Button) findViewById(R.id.btn_search);
		searchButton.setOnClickListener(this);

		initListListener();

		// Offline, the list is filled once from the local database for this user, and search, sync
		// and pull-to-refresh are not offered.
		if (isOnline) {
			this.wsoSiteList.setHandler(handler);
			btnSyn.setVisibility(View.VISIBLE);
		} else {
			this.searchButton.setVisibility(View.GONE);
			btnSyn.setVisibility(View.GONE);
			this.list = DBSite.getAll(this.getLoginUserId());
			adpater.setListData(this.list);
			adpater.notifyDataSetChanged();
		}

		// Handlers are attached before the province request goes out; its reply fills spinner_pv,
		// and a selection there is what calls requestService through SpinnerSelectedListener2.
		this.wsoTypeSiteList.setHandler(sFHandler);
		wsotj_AddSite.setHandler(handAddSite);
		wsoXmList.setHandler(xmHandler);
		wsoTypeSiteList.request(ActTJAllSiteList.this.getLoginUserId());
		wsoAddSiteCounty.setHandler(handlerAddSiteCounty);
	}

	/**
	 * 省份选择监听
	 */
	private class SpinnerSelectedListener2 implements OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position,
				long id) {
			// 点击的这个要保存更新数据，查询下个界面使用
			pvId = position;
			ShareData.setShareIntData("pvid", pvId);

			Code mcode = (Code) parent.getItemAtPosition(position);

			SpUtil.putString(ActTJAllSiteList.this, "AllSiteListSf", mcode.getCodeString());
			ShareData.setShareStringData("pvnow", mcode.getCodeString());
			requestService(false);
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	}

	/**
	 * 添加站点的项目获取
	 */
	private WSOProjectListNew wsoXmList = new WSOProjectListNew();
	/**
	 * doAfterExec also ends the list's refresh state and re-enables paging, as the site-list
	 * handler does.
	 */
	private SimpleHandler xmHandler = new SimpleHandler(new LoadingDialogHandler(
			ActTJAllSiteList.this, wsoXmList) {
		@Override
		public void doAfterExec() {
			super.doAfterExec();
			listView.onRefreshComplete();
			isEnableFlush = true;
		}

		@Override
		protected void doSuccess(WSOResponse<?> m) {

			try {
				// A null project list only shows a notice; a non-null list, even an empty one,
				// replaces the dialog spinner's adapter, but only once the dialog has been opened.
				xmList = wsoXmList.getPojectList();
				
				if (xmList != null) {

					if (spinner_xm != null) {

						allSiteProjectAdapter = new AllSiteProjectAdapter(
								ActTJAllSiteList.this, xmList);
						spinner_xm.setAdapter(allSiteProjectAdapter);
						spinner_xm
								.setOnItemSelectedListener(new OnItemSelectedListener() {

									@Override
									public void onItemSelected(
											AdapterView<?> parent, View view,
											int position, long id) {
										// Each project selection requests that project's counties,
										// and the reply rebuilds spinner_qx through
										// handlerAddSiteCounty.
										Project p = (Project) spinner_xm
												.getSelectedItem();
										wsoAddSiteCounty.req(p.getProject_Id());

									}

									@Override
									public void onNothingSelected(
											AdapterView<?> parent) {

									}
								});

					}
				} else {
					Toast.makeText(getApplicationContext(), "暂无工程",
							Toast.LENGTH_SHORT).show();
				}

			} catch (Exception e) {
				Toast.makeText(getApplicationContext(), R.string.wso_error,
						Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		public void doCancel() {
		}

	});

	/**
	 * 区县获取
	 */
	private WSOAddSiteCounty wsoAddSiteCounty = new WSOAddSiteCounty();
	private SimpleHandler handlerAddSiteCounty = new SimpleHandler(
			new LoadingDialogHandler(this, wsoAddSiteCounty) {
				@Override
				public void doAfterExec() {
					super.doAfterExec();
				}

				@Override
				protected void doSuccess(WSOResponse<?> m) {

					try {
						// An empty or null reply clears the current county list, so spinner_qx
						// ends up empty and the dialog's county check fails until another project
						// yields counties.
						if (wsoAddSiteCounty.getDateList() != null
								&& wsoAddSiteCounty.getDateList().size() != 0) {
							qxList = wsoAddSiteCounty.getDateList();
						} else {
							qxList.clear();
							doToast("暂无区县");
						}
						if (qxList != null) {
							if (spinner_qx != null) {
								allSiteCountyAdapter = new AllSiteCountyAdapter(
										getApplicationContext(), qxList);
								spinner_qx.setAdapter(allSiteCountyAdapter);

							}
						}

					} catch (Exception e) {
						doToast("数据加载失败");
					}

				}
			});

	/**
	 * 查询省份列表
	 */
	private WSOProTypeProvince_N wsoTypeSiteList = new WSOProTypeProvince_N();
	private SimpleHandler sFHandler = new SimpleHandler(new LoadingDialogHandler(
			this, wsoTypeSiteList) {

		@Override
		public void doAfterExec() {
			super.doAfterExec();
			listView.onRefreshComplete();
		}

		@Override
		protected void doSuccess(WSOResponse<?> m) {

			try {
				// With a null or empty list the province spinner keeps its previous adapter, and
				// this reply starts no list load.
				List<Code> pvlist = wsoTypeSiteList.getPVList();
				if (pvlist != null && pvlist.size() > 0) {
					CodeAdapter playerAdapter = new CodeAdapter(mActivity,
							pvlist);
					spinner_pv.setAdapter(playerAdapter);
					int pvId = ShareData.getShareIntData("pvid");
					String pvNow = ShareData.getShareStringData("pvnow");

					// Restores the shared index only when the province at that index still has the
					// same code, for example pvid 2 when item 2's code equals pvnow; after that,
					// any province whose code equals the saved mSf overrides it, and the last
					// match wins.
					if (pvlist.size() > pvId
							&& pvlist.get(pvId).getCodeString()
									.equals(pvNow)) {
						spinner_pv.setSelection(pvId);

					}

					for (int i = 0; i < pvlist.size(); i++) {
						if (pvlist.get(i).getCodeString().equals(mSf)) {
							spinner_pv.setSelection(i);
						}

					}

				}
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(), R.string.wso_error,
						Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		public void doCancel() {
		}

	});

	private WSOAllSiteList wsoSiteList = new WSOAllSiteList();
	private SimpleHandler handler = new SimpleHandler(new LoadingDialogHandler(this,
			wsoSiteList) {
		@Override
		public void doAfterExec() {
			super.doAfterExec();
			listView.onRefreshComplete();
			isEnableFlush = true;
		}

		@Override
		protected void doSuccess(WSOResponse<?> m) {
			try {
				// Page 1 starts the list afresh and later pages are appended, so after pages 1 and
				// 2 of 20 items each the list holds all 40.
				pager = wsoSiteList.getPojectList();

				if (pager.getCurrentPage() == 1) {
					list.clear();
					adpater.clearListData();
				}
				list.addAll(pager.getDatas());

				// The adapter is cleared and given the whole accumulated list each time, not only
				// the new page.
				if (list != null && list.size() > 0) {
					adpater.clearListData();
					noDataView.setVisibility(View.GONE);
					adpater.setListData(list);
					adpater.notifyDataSetChanged();

				} else {
					noDataView.setVisibility(View.VISIBLE);
					adpater.clearListData();
					adpater.notifyDataSetChanged();
				}

			} catch (Exception e) {
				Toast.makeText(getApplicationContext(), R.string.wso_error,
						Toast.LENGTH_SHORT).show();
			}

		}

		@Override
		public void doCancel() {
		}

	});

	@Override
	protected void onResume() {
		super.onResume();
		// App.isSKDEL is a shared flag; while it is set, each return to this screen reloads page
		// 1.
		if (App.isSKDEL) {
			requestService(false);
		}

	}

	/**
	 * 初始化ListView监听
	 */
	private void initListListener() {
		// The tapped site's ids and names are copied into the page value that is passed on; any
		// exception, such as a failed cast or navigation, shows a not-yet-available notice
		// instead.
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				try {
					Site site = (Site) arg0.getItemAtPosition(position);
					if (site == null) {
						return;
					}
					pv.setSiteId(site.getSite_Id());
					pv.setSiteName(site.getSite_Name());
					pv.setPrjId(site.getProject_Id());
					pv.setPrjName(site.getProject_Name());
					pv.setSiteId(site.getSite_Id());
					if (ActTJAllSiteList.this.pv.getFlowType() == 0) {
						pmsTransfer(ActTJKeyPointList.class, pv);
					} else {
						pmsTransfer(ActKeyPointList.class, pv);
					}
				} catch (Exception e) {
					ActBase.doToast("该功能尚未开发,敬请期待");
				}

			}
		});
		if (this.isOnline) {
			listView.setonRefreshListener(new OnRefreshListener() {
				@Override
				public void onRefresh() {
					requestService(false);
				}
			});
		}

		listView.doRequestService(new OnGetNextPageListener() {
			@Override
			public void doGetNextPage() {
				// Fetches the next page only after the previous request has finished (doAfterExec
				// sets isEnableFlush again) and the last page reported more pages.
				if (isEnableFlush && pager != null && pager.isHasNextPage()) {
					requestService(true);
				}
			}
		});

		btnSyn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The sync screen receives the selected year and province through the page value.
				Code year = (Code) spinner_year.getSelectedItem();
				pv.setYear(year.getCode());
				Code pv1 = (Code) spinner_pv.getSelectedItem();
				pv.setPv(pv1.getCodeString());
				pmsTransfer(ActAllSynSiteList.class, pv);
			}
		});
	}

	protected void requestService(boolean isNextPage) {
		// Paging stays blocked until a handler's doAfterExec sets the flag again.
		isEnableFlush = false;
		// A next-page request asks for the page after the last one received, so current page 3
		// gives 4; otherwise it asks for page 1.
		int pageIndex = 1;
		if (isNextPage == true && this.pager != null) {
			pageIndex = this.pager.getCurrentPage() + 1;
		}
		Code year = (Code) spinner_year.getSelectedItem();
		// This local pv is the province Code and shadows the page-value field, which is reached as
		// this.pv for the project type id.
		Code pv = (Code) spinner_pv.getSelectedItem();
		if (year != null && pv != null) {
			wsoSiteList.request(getLoginUserId(), this.pv.getPrjTypeID(), year.getCode(),
					pv.getCodeString(), sType, projectName, pageIndex);
		}
	}

	/**
	 * 年份选择监听
	 */
	private class SpinnerSelectedListener implements OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position,
				long id) {
			// The chosen year is saved under "AllSiteListYear" and the list restarts at page 1.
			Code year = (Code) spinner_year.getSelectedItem();
			SpUtil.putString(ActTJAllSiteList.this, "AllSiteListYear", year.getCode());
			requestService(false);
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.site_all_list;
	}

	@Override
	public void onClick(View arg0) {
		// A fresh input view is inflated for each search dialog, and editSearch points at its text
		// field.
		if (arg0.getId() == R.id.btn_search) {
			LayoutInflater factory = LayoutInflater.from(this);
			this.view = factory.inflate(R.layout.more_set_ent, null);
			editSearch = (EditText) this.view.findViewById(R.id.txt_entid);

			new AlertDialog.Builder(this).setTitle("搜索关键词").setView(this.view)
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							projectName = editSearch.getText().toString();
							Code year = (Code) spinner_year.getSelectedItem();
							Code pv = (Code) spinner_pv.getSelectedItem();
							// A search always asks for page 1 with the entered keyword, which
							// requestService also sends for a later refresh or next page.
							wsoSiteList
									.request(ActTJAllSiteList.this.getLoginUserId(),
											ActTJAllSiteList.this.pv.getPrjTypeID(),
											year.getCode(), pv.getCodeString(), sType,
											projectName, 1);

						}
					}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					}).show();
		}
	}
}
