/*
 * Lets the user pick sites on a two-page pager, then stores and syncs them. Page two lists all
 * sites, loaded page by page from WSOAllSiteList into listtwo (or read from DBSite when offline),
 * with checkboxes; page one shows listone, the chosen sites. Moving to page one merges the checked
 * sites into listone by their display text, a click on page one can remove a site, and the sync
 * button writes listone to DBSite and starts a LazyWSTask. pagerTwo and isEnableFlushTwo drive
 * paging, so a next page is requested only after the previous call has finished.
 */
package com.soldatix.pms.pms.report;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.soldatix.pms.R;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.entity.AllSiteBean;
import com.soldatix.pms.entity.Site;
import com.soldatix.pms.local.DBSite;
import com.soldatix.pms.pms.ActViewPagerBase;
import com.soldatix.pms.pms.synchronization.LazyWSTask;
import com.soldatix.pms.util.NetworkUtil;
import com.soldatix.pms.webservice.service.WSOAllSiteList;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

public class ActAllSynSiteList extends ActViewPagerBase implements View.OnClickListener {

	private View pageOne = null;
	private View pageTwo = null;
	private Button searchButton;

	private Pager<Site> pagerOne = new Pager<Site>();
	/**
	 * Replaced by each successful response; its current page decides whether listtwo is cleared
	 * and which page requestService asks for next.
	 */
	private Pager<Site> pagerTwo = new Pager<Site>();

	private MyListView listViewOne = null; // 工作列表
	private MyListView listViewTwo = null; // 工作列表
	/**
	 * Chosen sites shown on page one: rebuilt in onPageSelected, shrunk by the delete dialogs, and
	 * the list written on sync.
	 */
	private List<Site> listone = new ArrayList<Site>();
	private List<Site> listtwo = new ArrayList<Site>();
	private TextView noDataViewOne = null;
	private TextView noDataViewTwo = null;
	private SiteSynListAdapter adpaterOne = null;
	private CheckBoxAdapter adpaterTwo = null;
	private List<AllSiteBean> projectList;
	private Button btnSyn;

	/**
	 * Cleared by requestService and set again in doAfterExec; doGetNextPage loads more only while
	 * it is true, which keeps next-page loads from overlapping a pending call.
	 */
	private boolean isEnableFlushTwo = false;
	private String sType = "Report";
	/**
	 * Keyword from the search dialog, reused by every later requestService call, including
	 * refreshes and next pages.
	 */
	private String siteName = "";
	/**
	 * Set when a site is removed from page one; the next switch to page two then reloads page 1
	 * instead of only redrawing, and a successful load clears it.
	 */
	private boolean isDelete = false;
	private View view;
	private EditText editSearch;

	@Override
	protected int getLayoutId() {
		return R.layout.act_new_syn_site_list;
	}

	private WSOAllSiteList wsoSiteList = new WSOAllSiteList();
	private SimpleHandler handler = new SimpleHandler(
			new LoadingDialogHandler(ActAllSynSiteList.this, wsoSiteList) {
				@Override
				protected void doSuccess(WSOResponse<?> wsoResponse) {
					try {
						pagerTwo = wsoSiteList.getPojectList();
						// Page 1 means a fresh load (refresh, reload or search), so the old rows
						// are dropped before appending.
						if (pagerTwo.getCurrentPage() == 1)
							listtwo.clear();
						// listtwo is appended to, so it holds the data of every page loaded so far.
						listtwo.addAll(pagerTwo.getDatas());
						adpaterTwo.setData(listtwo, listone);
						adpaterTwo.notifyDataSetChanged();

						if (listtwo != null && listtwo.size() > 0) {
							noDataViewTwo.setVisibility(View.GONE);
						} else {
							noDataViewTwo.setVisibility(View.VISIBLE);
						}
						// Cleared only here, so if the reload fails, the next visit to page two
						// tries again.
						isDelete = false;
					} catch (Exception e) {
						Toast.makeText(ActAllSynSiteList.this.getApplicationContext(), R.string.wso_error, Toast.LENGTH_SHORT).show();
					}
				}

				@Override
				public void doAfterExec() {
					super.doAfterExec();
					listViewTwo.onRefreshComplete();
					isEnableFlushTwo = true;
				}

				@Override
				public void doCancel() {
				}
			});

	@Override
	protected void initUI() {
		super.initUI();
		pv = getPageValue();
		if (pv.getFlowType() == 0)
			sType = "Report";
		searchButton = (Button) findViewById(R.id.btn_search);
		searchButton.setOnClickListener(this);
		btnSyn = (Button) findViewById(R.id.btn_syn);
		btnSyn.setOnClickListener(this);
		LayoutInflater inflater = this.getLayoutInflater();
		pageOne = inflater.inflate(R.layout.comm_listview, null);
		noDataViewOne = (TextView) pageOne.findViewById(R.id.txt_nodata);
		listViewOne = (MyListView) pageOne.findViewById(R.id.listview); // 工作列表

		adpaterOne = new SiteSynListAdapter(this);
		listViewOne.setAdapter(adpaterOne);

		pageTwo = inflater.inflate(R.layout.comm_listview, null);
		noDataViewTwo = (TextView) pageTwo.findViewById(R.id.txt_nodata);
		listViewTwo = (MyListView) pageTwo.findViewById(R.id.listview); // 工作列表

		adpaterTwo = new CheckBoxAdapter(this);
		listViewTwo.setAdapter(adpaterTwo);

		initListener();
		// Online, the handler is attached before the first request so that the response reaches
		// doSuccess, and page two is shown. Offline, this user's stored sites fill listtwo and no
		// request is made.
		if (this.isOnline || NetworkUtil.isNetworkAvailable()) {
			wsoSiteList.setHandler(handler);
			this.viewPager.setCurrentItem(1);
			this.requestService(false);
		} else {
			listtwo = DBSite.getAll(getLoginUserId());
			if (listtwo != null && listtwo.size() > 0) {
				adpaterTwo.setData(listtwo, listone);
				adpaterTwo.notifyDataSetChanged();
			}
		}

	}

	private void initListener() {
		// 工作列表上拉下拉事件
		listViewOne.setonRefreshListener(new MyListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				adpaterOne.notifyDataSetChanged();// 更新界面
				listViewOne.onRefreshComplete();
			}
		});
		// A click and a long click both ask before removing the site from listone; isDelete then
		// makes page two reload on its next visit.
		listViewOne.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				final Site item = (Site) parent.getItemAtPosition(position);

				new AlertDialog.Builder(ActAllSynSiteList.this).setTitle("警告！").setMessage("确定删除这个站点吗？")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								listone.remove(item);
								adpaterOne.notifyDataSetChanged();
								isDelete = true;
							}
						}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
							}
						}).show();

			}
		});
		listViewOne.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				final Site item = (Site) parent.getItemAtPosition(position);
				new AlertDialog.Builder(ActAllSynSiteList.this).setTitle("警告！").setMessage("确定删除这个站点吗？")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								listone.remove(item);
								adpaterOne.notifyDataSetChanged();
								isDelete = true;
							}
						}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
							}
						}).show();
				return true;
			}
		});
		if (isOnline) {
			listViewTwo.setonRefreshListener(new MyListView.OnRefreshListener() {
				@Override
				public void onRefresh() {
					requestService(false);// 刷新站点列表
				}
			});
		}
		listViewTwo.doRequestService(new MyListView.OnGetNextPageListener() {
			@Override
			public void doGetNextPage() {
				// Loads more only when the previous call has finished and the last response
				// reported another page.
				if (isEnableFlushTwo && pagerTwo != null && pagerTwo.isHasNextPage())// 是否有下一页，有则取下一页
					requestService(true);
			}
		});
	}

	/**
	 * flag true loads the page after the current one (current 2 gives 3); false reloads page 1. The
	 * current siteName is passed as the keyword.
	 */
	protected void requestService(boolean flag) {
		// Blocks further next-page loads until doAfterExec runs for this request.
		isEnableFlushTwo = false;
		int page = 1;
		if (flag && this.pagerTwo != null)
			page += this.pagerTwo.getCurrentPage();
		wsoSiteList.request(getLoginUserId(), pv.getPrjTypeID(), pv.getYear(), pv.getPv(), sType, siteName, page);
	}

	@Override
	protected String[] getTitles() {
		return new String[] { "已选择任务", "所有任务" };
	}

	@Override
	protected List<View> getPagerView() {
		List<View> views = new ArrayList<View>();
		views.add(pageOne);
		views.add(pageTwo);

		return views;
	}

	/**
	 * Gives the text used to match sites between the two lists: the title when set, otherwise the
	 * project and site names joined by an arrow. For example, an empty title with project P1 and
	 * site S2 gives P1->S2. Two sites with the same text count as one.
	 */
	public String getString(Site site) {
		if (!TextUtils.isEmpty(site.getSiteTitle()))
			return site.getSiteTitle();
		else
			return site.getProject_Name() + "->" + site.getSite_Name();
	}

	@Override
	public void onPageSelected(int position) {
		// Position 1 is page two (all sites), as ordered in getPagerView; any other position is
		// page one.
		if (position == 1) {
			if (isDelete) {
				requestService(false);
			} else {
				adpaterTwo.notifyDataSetChanged();
			}
			searchButton.setVisibility(View.VISIBLE);
			btnSyn.setVisibility(View.GONE);
		} else {
			searchButton.setVisibility(View.GONE);
			btnSyn.setVisibility(View.VISIBLE);
			List<Site> listTwoSelect = adpaterTwo.getCheckedResult();

			// Adds each checked site whose text is not yet in listone, so revisiting page one does
			// not duplicate entries.
			for (int i = 0; i < listTwoSelect.size(); i++) {
				String s = getString(listTwoSelect.get(i));
				boolean isHas = false;
				for (int j = 0; j < listone.size(); j++) {
					if (getString(listone.get(j)).equals(s))
						isHas = true;
				}
				if (!isHas) {
					listone.add(listTwoSelect.get(i));
				}
			}

			// Then drops each listone entry whose text matches no checked site, so listone ends up
			// matching the checked set by text. For example, listone A,B,C with A and C checked
			// removes B at i=1, steps back to 0, and then checks C at i=1.
			for (int i = 0; i < listone.size(); i++) {
				String s = getString(listone.get(i));
				boolean isHas = false;
				for (int j = 0; j < listTwoSelect.size(); j++) {
					if (getString(listTwoSelect.get(j)).equals(s))
						isHas = true;
				}
				if (!isHas) {
					listone.remove(i);
					// 删除后下一项移到当前位置，需重新检查
					i--;
				}
			}

			adpaterOne.setData(listone);
			adpaterOne.notifyDataSetChanged();
			if (listone != null && listone.size() > 0) {
				noDataViewOne.setVisibility(View.GONE);
			} else {
				noDataViewOne.setVisibility(View.VISIBLE);
			}

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_search:
			// The dialog view is inflated on each click, and editSearch points at the field of
			// that latest view.
			view = LayoutInflater.from(this).inflate(R.layout.more_set_ent, null);
			editSearch = (EditText) view.findViewById(R.id.txt_entid);
			new AlertDialog.Builder(this).setTitle("搜索关键词").setView(view)
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Stores the keyword for later pages, then asks for page 1 directly
							// through wsoSiteList rather than through requestService, so
							// isEnableFlushTwo is left as it was.
							siteName = editSearch.getText().toString();
							wsoSiteList.request(getLoginUserId(), pv.getPrjTypeID(), pv.getYear(), pv.getPv(), sType,
									siteName, 1);
						}
					}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					}).show();
			break;
		case R.id.btn_syn:
			// Nothing happens on an empty selection. The user's stored sites are cleared before
			// listone is inserted, and only after that is LazyWSTask started with the same list.
			if (listone != null && listone.size() > 0) {
				DBSite.deleteAll(getLoginUserId());
				DBSite.insertAll(listone, getLoginUserId());
				new LazyWSTask(this, ActAllSynSiteList.this, listone).excute();
			}
			break;
		default:
			break;
		}
	}

}
