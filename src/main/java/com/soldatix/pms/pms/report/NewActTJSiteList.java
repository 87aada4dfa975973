/*
 * Shows a paged list of sites for the current project and opens a key-point screen for the site
 * the user taps; when online it can also create a new site through a dialog form. Online,
 * requestService sends a WSOSiteList request, and its reply reaches handler, which fills
 * SiteListAdapter one page at a time; offline, every site is read from DBSite and the search and
 * sync buttons are hidden. The "添加" title button fires lookup requests whose handlers rebuild the
 * dialog spinners' adapters, then showDialog builds the form. The form's OK button sends
 * WSOTJ_AddSite, and handAddSite reloads page 1 and closes the dialog. isEnableFlush stops a
 * scroll-triggered next-page request while an earlier list request is still pending.
 */
package com.soldatix.pms.pms.report;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.AllSiteProjectAdapter;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.entity.Project;
import com.soldatix.pms.entity.Site;
import com.soldatix.pms.local.DBSite;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.App;
import com.soldatix.pms.pms.comm.ActKeyPointList;
import com.soldatix.pms.pms.report.adapter.AllSiteAreaAdapter;
import com.soldatix.pms.pms.report.adapter.AllSiteCountyAdapter;
import com.soldatix.pms.pms.report.adapter.AllSiteFjJcAdapter;
import com.soldatix.pms.pms.report.bean.AddSiteAreaBean;
import com.soldatix.pms.pms.report.bean.AddSiteCountySceneLisBean;
import com.soldatix.pms.pms.report.wso.WSOAddCountySceneLis;
import com.soldatix.pms.pms.report.wso.WSOAddSiteArea;
import com.soldatix.pms.pms.report.wso.WSOAddSiteCounty;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.webservice.service.WSOSiteList;
import com.soldatix.pms.webservice.service.WSOTJ_AddSite;
import com.soldatix.pms.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

public class NewActTJSiteList extends ActBase implements
		android.view.View.OnClickListener {

	private Button searchButton;
	private Button btnSyn;

	/**
	 * Last page returned by wsoSiteList; handler replaces it on each reply, and its current page
	 * number decides the next page index.
	 */
	private Pager<Site> pager = new Pager<Site>();

	private MyListView listView;
	private TextView noDataView = null;
	private SiteListAdapter adpater = null;

	/**
	 * Set to false when a list request starts and back to true in doAfterExec; the next-page
	 * listener checks it.
	 */
	private boolean isEnableFlush = false;

	/**
	 * Query type sent with every list request, chosen from the page value's flow type in initUI.
	 */
	private String sType = "Report";

	private boolean isOnline = false;

	/**
	 * Keyword from the search dialog; later requestService calls reuse it, so refresh and paging
	 * keep the same filter.
	 */
	private String projectName = "";

	private EditText editSearch;

	private View view;

	// 弹框所需变量
	Dialog dialog;

	/**
	 * Built in showDialog; the lookup handlers may later swap their adapters.
	 */
	Spinner spinner_xm, spinner_qx, spinner_dxdm, spinner_fjcj, spinner_jccj,
			spinner_grcj;

	/**
	 * Project choices for spinner_xm, filled from the page value's project when the add button is
	 * pressed.
	 */
	private List<Project> xmList = new ArrayList<Project>();

	private AllSiteProjectAdapter allSiteProjectAdapter;

	/**
	 * County entries for spinner_qx; unlike the other lookup lists it gets no placeholder row, so
	 * spinner positions index it directly.
	 */
	private List<AddSiteAreaBean> qxList = new ArrayList<AddSiteAreaBean>();

	private AllSiteCountyAdapter allSiteCountyAdapter;

	/**
	 * Entries for spinner_dxdm; its handler puts a "请选择" placeholder at index 0.
	 */
	private List<AddSiteAreaBean> dxdmList = new ArrayList<AddSiteAreaBean>();

	private AllSiteAreaAdapter allSiteAreaAdapter;

	private List<AddSiteCountySceneLisBean> fjList = new ArrayList<AddSiteCountySceneLisBean>();

	private AllSiteFjJcAdapter allSiteFjcjAdapter;

	private List<AddSiteCountySceneLisBean> jcList = new ArrayList<AddSiteCountySceneLisBean>();

	private AllSiteFjJcAdapter allSitejccjAdapter;

	private List<AddSiteCountySceneLisBean> grList = new ArrayList<AddSiteCountySceneLisBean>();

	private AllSiteFjJcAdapter allSitegrcjAdapter;

	private List<Site> list;

	private WSOTJ_AddSite wsotj_AddSite = new WSOTJ_AddSite();

	/**
	 * On a successful add: shows a toast, reloads page 1 with the current keyword so the new site
	 * appears, then closes the form dialog.
	 */
	private SimpleHandler handAddSite = new SimpleHandler(
			new LoadingDialogHandler(this, wsotj_AddSite) {

				@Override
				protected void doSuccess(WSOResponse<?> response) {
					Toast.makeText(NewActTJSiteList.this, "添加成功",
							Toast.LENGTH_LONG).show();
					requestService(false);
					NewActTJSiteList.this.dialog.dismiss();
				}

			});

	@Override
	protected int getLayoutId() {
		return R.layout.site_list;
	}

	@Override
	protected void initUI() {
		super.initUI();

		// Online state comes from the logged-in user; a value of 1 means online.
		isOnline = getLoginUser().getIsOnLine() == 1;

		pv = getPageValue();
		// Flow type 0 maps to "Report", 1 to "Audit" and 2 to "Spot"; any other value keeps the
		// default "Report".
		if (pv.getFlowType() == 0) {
			sType = "Report";
		} else if (pv.getFlowType() == 1) {
			sType = "Audit";
		} else if (pv.getFlowType() == 2) {
			sType = "Spot";
		}

		mTitleBar.mSetTitle("站点列表");

		if (isOnline) {
			txtNav.setText(pv.getNav(5));

			// 新建站点
			if (pv.getFlowType() == 0) {
				mTitleBar.mGetBtnRight().setVisibility(View.VISIBLE);
				mTitleBar.mGetBtnRight().setText("添加");
				mTitleBar.mGetBtnRight().setOnClickListener(
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								xmList.add(pv.getProject());

								// The lookups are sent with the project id before the form opens;
								// the "1" request fills jcList and the "2" request fills fjList
								// through their handlers.
								wsoAddSiteArea.req(pv.getProject()
										.getProject_Id());
								wsoAddSiteCounty.req(pv.getProject()
										.getProject_Id());
								wsoAddCountySceneLis.req(pv.getProject()
										.getProject_Id(), "1");
								wsoAddCountySceneLisFj.req(pv.getProject()
										.getProject_Id(), "2");
								// The dialog opens at once with whatever the lists hold now;
								// replies arriving later replace the spinner adapters.
								showDialog();
							}
						});

			}

		} else
			txtNav.setVisibility(View.GONE);

		noDataView = (TextView) findViewById(R.id.txt_nodata);
		listView = (MyListView) findViewById(R.id.lv_site);
		adpater = new SiteListAdapter(this, 0);
		listView.setAdapter(adpater);

		btnSyn = (Button) findViewById(R.id.btn_syn);

		searchButton = (Button) findViewById(R.id.btn_search);
		searchButton.setOnClickListener(this);

		initListListener();

		// The handler must be attached before the first request so the reply is delivered;
		// offline, the full local list is shown without paging.
		if (isOnline) {
			wsoSiteList.setHandler(handler);
			requestService(false);
			btnSyn.setVisibility(View.GONE);
		} else {
			searchButton.setVisibility(View.GONE);
			btnSyn.setVisibility(View.GONE);

			list = DBSite.getAll(getLoginUserId());
			adpater.setListData(list);
			adpater.notifyDataSetChanged();

		}

		// Handlers for the add request and the lookups are attached here, before the add button
		// can be pressed.
		wsotj_AddSite.setHandler(handAddSite);
		wsoAddSiteArea.setHandler(handlerAddSiteArea);
		wsoAddSiteCounty.setHandler(handlerAddSiteCounty);
		wsoAddCountySceneLis.setHandler(handlerAddCountySceneLis);
		wsoAddCountySceneLisFj.setHandler(handlerAddCountySceneLisFj);
		wsoAddCountySceneListGr.setHandler(handlerAddCountySceneListGr);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// A set App.isSKDEL flag makes the list reload from page 1 whenever the screen resumes.
		if (App.isSKDEL)
			requestService(false);
	}

	private void initListListener() {

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> a, View v, int position,
					long id) {

				// Any exception while reading the row or changing screens only shows a "not yet
				// available" toast.
				try {
					Site site = (Site) a.getItemAtPosition(position);
					if (site != null) {
						// The tapped site's ids and names are copied into the shared page value
						// before it is passed to the next screen.
						pv.setSiteId(site.getSite_Id());
						pv.setSiteName(site.getSite_Name());

						pv.setPrjId(site.getProject_Id());
						pv.setPrjName(site.getProject_Name());
						pv.setSiteId(site.getSite_Id());

						// Flow type 0 goes to ActTJKeyPointList; every other flow type goes to
						// ActKeyPointList.
						if (pv.getFlowType() == 0) {
							pmsTransfer(ActTJKeyPointList.class, pv);
						} else {

							pmsTransfer(ActKeyPointList.class, pv);
						}
					}
				} catch (Exception e) {
					doToast("该功能尚未开发,敬请期待");
				}

			}
		});

		// Pull-to-refresh is wired only online and always reloads page 1.
		if (isOnline) {
			listView.setonRefreshListener(new MyListView.OnRefreshListener() {

				@Override
				public void onRefresh() {

					requestService(false);

				}
			});
		}

		// Called when the list reaches its end; a request is sent only if no list request is
		// pending and the pager reports another page.
		listView.doRequestService(new MyListView.OnGetNextPageListener() {

			@Override
			public void doGetNextPage() {
				if (isEnableFlush && pager.isHasNextPage())
					requestService(true);
			}
		});

		btnSyn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				pmsTransfer(ActNewSynSiteList.class, pv);
			}
		});

	}

	/**
	 * Picks the page index: 1 for a fresh load, otherwise the pager's current page plus one, so
	 * page 3 leads to a request for page 4. Online it sends the project id with mode 2 and page
	 * size 20; otherwise an empty project id, mode 1 and size 10000.
	 */
	protected void requestService(boolean isGetNextPage) {
		isEnableFlush = false;
		int index = 1;
		if (isGetNextPage && pager != null)
			index = pager.getCurrentPage() + 1;

		if (getLoginUser().getIsOnLine() == 1) {
			wsoSiteList
					.request(getLoginUserId(), pv.getProject().getProject_Id(),
							sType, 2, projectName, index, 20);
		} else {
			wsoSiteList.request(getLoginUserId(), "", sType, 1, projectName,
					index, 10000);
		}
	}

	private WSOSiteList wsoSiteList = new WSOSiteList();

	private SimpleHandler handler = new SimpleHandler(
			new LoadingDialogHandler(this, wsoSiteList) {

				@Override
				public void doAfterExec() {
					super.doAfterExec();
					listView.onRefreshComplete();
					isEnableFlush = true;
				}

				@Override
				protected void doSuccess(WSOResponse<?> response) {
					try {

						// The pager field is replaced by the service's pager, so the next page
						// index follows this reply.
						pager = wsoSiteList.getSitePager();

						// A null pager or zero rows, on any page, clears the whole adapter and
						// shows the no-data view.
						if (pager == null || pager.getDatas().size() <= 0) {
							noDataView.setVisibility(View.VISIBLE);

							adpater.clearListData();
							adpater.notifyDataSetChanged();
							return;
						}

						list = pager.getDatas();
						// Only page 1 clears the adapter first; for later pages the existing rows
						// are kept before setListData.
						if (pager.getCurrentPage() == 1)
							adpater.clearListData();

						adpater.setListData(list);
						adpater.notifyDataSetChanged();

						// Scroll target is (current page − 1) × pager.getPageNumber(); with page 3
						// and a value of 20 this is 40.
						int total = (pager.getCurrentPage() - 1)
								* pager.getPageNumber();
						listView.setSelection(total);

						if (list != null && list.size() > 0) {

							noDataView.setVisibility(View.GONE);

						} else {
							adpater.clearListData();
							adpater.notifyDataSetChanged();

							noDataView.setVisibility(View.VISIBLE);

						}

					} catch (Exception e) {
						// Any exception while reading the reply only shows the generic
						// service-error toast.
						Toast.makeText(getApplicationContext(),
								R.string.wso_error, Toast.LENGTH_SHORT).show();

					}

				}

				// Empty override: cancelling the loading dialog adds no extra handling here.
				public void doCancel() {
				}

			});

	@Override
	public void onClick(View v) {
		// Opens a keyword dialog; confirming stores the keyword and requests page 1.
		if (v.getId() == R.id.btn_search) {// 搜索
			view = LayoutInflater.from(this).inflate(R.layout.more_set_ent,
					null);
			editSearch = (EditText) view.findViewById(R.id.txt_entid);

			new AlertDialog.Builder(this)
					.setTitle("搜索关键词")
					.setView(view)
					.setPositiveButton("确定",
							new android.content.DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {

									projectName = editSearch.getText()
											.toString();

									// The search request is built here rather than through
									// requestService: it always sends the project id, mode 2, page
									// 1 and size 20.
									wsoSiteList
											.request(getLoginUserId(),
													pv.getProject()
															.getProject_Id(),
													sType, 2, projectName, 1,
													20);

								}
							})
					.setNegativeButton("取消",
							new android.content.DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int button) {

								}
							}).show();
		}
	}

	/**
	 * Builds a new Dialog on each call and binds each spinner to the current contents of its list
	 * field.
	 */
	private void showDialog() {
		dialog = new Dialog(this, R.style.Dialog_Anim);
		Window dialogWindow = dialog.getWindow();
		dialogWindow.setContentView(R.layout.dialog_all_sitelist);
		dialog.show();

		spinner_xm = (Spinner) dialog.getWindow().findViewById(R.id.spinner_xm);

		allSiteProjectAdapter = new AllSiteProjectAdapter(this, xmList);
		spinner_xm.setAdapter(allSiteProjectAdapter);

		spinner_qx = (Spinner) dialog.getWindow().findViewById(R.id.spinner_qx);
		allSiteCountyAdapter = new AllSiteCountyAdapter(this, qxList);
		spinner_qx.setAdapter(allSiteCountyAdapter);

		spinner_dxdm = (Spinner) dialog.getWindow().findViewById(
				R.id.spinner_dxdm);
		allSiteAreaAdapter = new AllSiteAreaAdapter(this, dxdmList);
		spinner_dxdm.setAdapter(allSiteAreaAdapter);

		spinner_fjcj = (Spinner) dialog.getWindow().findViewById(
				R.id.spinner_fjcj);
		allSiteFjcjAdapter = new AllSiteFjJcAdapter(this, fjList);
		spinner_fjcj.setAdapter(allSiteFjcjAdapter);

		spinner_jccj = (Spinner) dialog.getWindow().findViewById(
				R.id.spinner_jccj);
		allSitejccjAdapter = new AllSiteFjJcAdapter(this, jcList);
		spinner_jccj.setAdapter(allSitejccjAdapter);

		spinner_grcj = (Spinner) dialog.getWindow().findViewById(
				R.id.spinner_grcj);
		allSitegrcjAdapter = new AllSiteFjJcAdapter(this, grList);
		spinner_grcj.setAdapter(allSitegrcjAdapter);

		final EditText et_site_name, et_site_bh;

		et_site_name = (EditText) dialog.getWindow().findViewById(
				R.id.et_site_name);
		et_site_bh = (EditText) dialog.getWindow().findViewById(R.id.et_site_bh);

		TextView ok = (TextView) dialog.getWindow().findViewById(R.id.ok);
		ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// -1 is AdapterView.INVALID_POSITION, meaning nothing is selected, as with an
				// empty adapter.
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

				// Position 0 is the "请选择" placeholder inserted by the lookup handlers, so choosing
				// it sends "" for dxdm_name and "-1" for each id below.
				String dxdm_name = "";
				if (spinner_dxdm.getSelectedItemPosition() != 0) {
					dxdm_name = dxdmList.get(
							spinner_dxdm.getSelectedItemPosition()).Name;
				}

				String no_jc_id = "-1";
				if (spinner_jccj.getSelectedItemPosition() != 0) {
					no_jc_id = jcList
							.get(spinner_jccj.getSelectedItemPosition())
							.getID();
				}

				String no_fj_id = "-1";
				if (spinner_fjcj.getSelectedItemPosition() != 0) {
					no_fj_id = fjList
							.get(spinner_fjcj.getSelectedItemPosition())
							.getID();
				}

				String no_gr_id = "-1";
				if (spinner_grcj.getSelectedItemPosition() != 0) {
					no_gr_id = grList
							.get(spinner_grcj.getSelectedItemPosition())
							.getID();
				}

				// The selected item is cast to Project, so spinner_xm's adapter must return
				// Project items.
				Project project_bean = (Project) spinner_xm.getSelectedItem();

				// The county name is read from qxList at the selected position; this works because
				// qxList has no placeholder row.
				wsotj_AddSite.req(
						getLoginUserId(),
						project_bean.getProject_Id(),
						et_site_name.getText().toString(),
						et_site_bh.getText().toString(),
						qxList.get(spinner_qx.getSelectedItemPosition()).Name,
						dxdm_name, no_jc_id, no_fj_id, no_gr_id);
			}
		});

		TextView cancle = (TextView) dialog.getWindow().findViewById(R.id.cancle);
		cancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Cancel only dismisses the dialog; the entered values are dropped because the
				// next showDialog builds new fields.
				dialog.dismiss();
			}
		});

	}

	private WSOAddSiteArea wsoAddSiteArea = new WSOAddSiteArea();

	private SimpleHandler handlerAddSiteArea = new SimpleHandler(
			new LoadingDialogHandler(this, wsoAddSiteArea) {

				@Override
				public void doAfterExec() {
					super.doAfterExec();
				}

				@Override
				protected void doSuccess(WSOResponse<?> response) {
					try {
						// An empty or null reply clears the list and shows a toast; otherwise the
						// field is replaced by the service's list, and the placeholder below is
						// added to that list.
						if (wsoAddSiteArea.getDateList() == null
								|| wsoAddSiteArea.getDateList().size() == 0) {
							dxdmList.clear();
							doToast("暂无地形地貌");

						} else {
							dxdmList = wsoAddSiteArea.getDateList();
						}

						// The spinner is null until showDialog has run once, and in that case the
						// adapter swap is skipped; after an empty reply the spinner shows only the
						// placeholder.
						if (dxdmList != null && spinner_dxdm != null) {
							dxdmList.add(0, new AddSiteAreaBean("请选择"));
							allSiteAreaAdapter = new AllSiteAreaAdapter(
									getApplicationContext(), dxdmList);
							spinner_dxdm.setAdapter(allSiteAreaAdapter);
						}

					} catch (Exception e) {
						doToast("数据加载失败");

					}

				}
			});

	private WSOAddSiteCounty wsoAddSiteCounty = new WSOAddSiteCounty();

	private SimpleHandler handlerAddSiteCounty = new SimpleHandler(
			new LoadingDialogHandler(this, wsoAddSiteCounty) {

				@Override
				public void doAfterExec() {
					super.doAfterExec();
				}

				@Override
				protected void doSuccess(WSOResponse<?> response) {
					try {
						// The same pattern as the handler above but without a placeholder, so
						// county positions map straight onto qxList.
						if (wsoAddSiteCounty.getDateList() == null
								|| wsoAddSiteCounty.getDateList().size() == 0) {
							qxList.clear();
							doToast("暂无区县");

						} else {
							qxList = wsoAddSiteCounty.getDateList();
						}
						if (qxList != null && spinner_qx != null) {
							allSiteCountyAdapter = new AllSiteCountyAdapter(
									getApplicationContext(), qxList);
							spinner_qx.setAdapter(allSiteCountyAdapter);
						}

					} catch (Exception e) {
						doToast("数据加载失败");

					}

				}
			});

	private WSOAddCountySceneLis wsoAddCountySceneLis = new WSOAddCountySceneLis();

	private SimpleHandler handlerAddCountySceneLis = new SimpleHandler(
			new LoadingDialogHandler(this, wsoAddCountySceneLis) {

				@Override
				public void doAfterExec() {
					super.doAfterExec();
				}

				@Override
				protected void doSuccess(WSOResponse<?> response) {
					try {
						// This handler fills jcList; the placeholder's empty id is never sent,
						// because the OK handler treats position 0 as "-1".
						if (wsoAddCountySceneLis.getDateList() == null
								|| wsoAddCountySceneLis.getDateList().size() == 0) {
							jcList.clear();
							doToast("暂无基础场景");

						} else {
							jcList = wsoAddCountySceneLis.getDateList();
						}

						if (jcList != null && spinner_jccj != null) {
							jcList.add(0,
									new AddSiteCountySceneLisBean("", "请选择"));
							allSitejccjAdapter = new AllSiteFjJcAdapter(
									getApplicationContext(), jcList);
							spinner_jccj.setAdapter(allSitejccjAdapter);
						}

					} catch (Exception e) {
						doToast("数据加载失败");

					}

				}
			});

	private WSOAddCountySceneLis wsoAddCountySceneLisFj = new WSOAddCountySceneLis();

	private SimpleHandler handlerAddCountySceneLisFj = new SimpleHandler(
			new LoadingDialogHandler(this, wsoAddCountySceneLisFj) {

				@Override
				public void doAfterExec() {
					super.doAfterExec();
				}

				@Override
				protected void doSuccess(WSOResponse<?> response) {
					try {
						// Same pattern for fjList, filled from the request sent with "2".
						if (wsoAddCountySceneLisFj.getDateList() == null
								|| wsoAddCountySceneLisFj.getDateList().size() == 0) {
							fjList.clear();
							doToast("暂无附加场景");

						} else {
							fjList = wsoAddCountySceneLisFj.getDateList();
						}
						if (fjList != null && spinner_fjcj != null) {
							fjList.add(0,
									new AddSiteCountySceneLisBean("", "请选择"));
							allSiteFjcjAdapter = new AllSiteFjJcAdapter(
									getApplicationContext(), fjList);
							spinner_fjcj.setAdapter(allSiteFjcjAdapter);
						}
					} catch (Exception e) {
						doToast("数据加载失败");

					}

				}
			});

	private WSOAddCountySceneLis wsoAddCountySceneListGr = new WSOAddCountySceneLis();

	private SimpleHandler handlerAddCountySceneListGr = new SimpleHandler(
			new LoadingDialogHandler(this, wsoAddCountySceneListGr) {

				@Override
				public void doAfterExec() {
					super.doAfterExec();
				}

				@Override
				protected void doSuccess(WSOResponse<?> response) {
					try {
						// Same pattern for grList, whose adapter is set on spinner_grcj.
						if (wsoAddCountySceneListGr.getDateList() == null
								|| wsoAddCountySceneListGr.getDateList().size() == 0) {
							grList.clear();
							doToast("暂无工日场景");

						} else {
							grList = wsoAddCountySceneListGr.getDateList();
						}
						if (grList != null && spinner_fjcj != null) {
							grList.add(0,
									new AddSiteCountySceneLisBean("", "请选择"));
							allSitegrcjAdapter = new AllSiteFjJcAdapter(
									getApplicationContext(), grList);
							spinner_grcj.setAdapter(allSitegrcjAdapter);
						}
					} catch (Exception e) {
						doToast("数据加载失败");

					}

				}
			});

}
