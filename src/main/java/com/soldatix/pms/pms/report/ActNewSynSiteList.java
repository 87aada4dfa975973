/*
 * Site-selection screen with two pages. Page two lists sites fetched page by page from
 * wsoSiteList, or read from DBSite when offline, and rows there can be checked. Page one holds the
 * chosen sites in listone. Moving to page one merges the checked sites into listone and drops
 * unchecked ones, matching them by getString's label. The sync button replaces the user's stored
 * sites with listone and starts LazyWSTask. requestService and the handler share pagerTwo and
 * listtwo to load and append pages, and isEnableFlushTwo blocks further page requests until the
 * current one finishes.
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
import com.soldatix.pms.entity.Site;
import com.soldatix.pms.local.DBSite;
import com.soldatix.pms.pms.ActViewPagerBase;
import com.soldatix.pms.pms.synchronization.LazyWSTask;
import com.soldatix.pms.util.NetworkUtil;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.webservice.service.WSOSiteList;
import com.soldatix.pms.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

public class ActNewSynSiteList extends ActViewPagerBase implements View.OnClickListener{
	// 页1
	private View pageOne = null;
	// 页2
	private View pageTwo = null;
	/**
	 * Latest server page for page two; its current page number gives the next page to request.
	 */
	private Pager<Site> pagerOne = new Pager<Site>();
	private Pager<Site> pagerTwo = new Pager<Site>();
	// 列表
	private MyListView listViewOne = null;
	private MyListView listViewTwo = null;
	/**
	 * Sites chosen for page one, also passed to adpaterTwo together with the page-two rows.
	 */
	private List<Site> listone = new ArrayList<Site>();
	/**
	 * Accumulated page-two rows; null until the first load.
	 */
	private List<Site> listtwo;
	// 提示 列表无数据
	private TextView noDataViewOne = null;
	private TextView noDataViewTwo = null;
	private SiteSynListAdapter adpaterOne = null;
	private CheckBoxAdapter adpaterTwo = null;
	/**
	 * False while a site request is in flight; doAfterExec sets it back to true.
	 */
	private boolean isEnableFlushTwo = false;
	// 类型
	private String sType = "Report";
	 private EditText editSearch;
	 /**
	  * Search keyword sent with every request; stays empty until a search is made.
	  */
	 private  String siteName="";
	 private Button searchButton;
	 private View view;
	 private Button btnSyn;
	/**删除标记 */
	private boolean isDelete = false;
	private WSOSiteList wsoSiteList = new WSOSiteList();
	private SimpleHandler handler = new SimpleHandler(new LoadingDialogHandler(
			this, wsoSiteList) {

		@Override
		protected void doSuccess(WSOResponse<?> response) {
			try {
					pagerTwo = wsoSiteList.getSitePager();
					// A null or empty page clears page two and shows the no-data hint.
					if (pagerTwo==null||pagerTwo.getDatas().size()<=0) {
						// 数据为空
						adpaterTwo.setData(new ArrayList<Site>(), listone);
						adpaterTwo.notifyDataSetChanged();
						noDataViewTwo.setVisibility(View.VISIBLE);
					} else {
						// A first page starts the list again; a later page is added to it.
						if (pagerTwo.getCurrentPage() == 1 || listtwo == null)
							listtwo = new ArrayList<Site>();
						// With 10 rows per page, loading page 1 then page 2 leaves 20 rows in
						// listtwo.
						listtwo.addAll(pagerTwo.getDatas());
						adpaterTwo.setData(listtwo, listone);
						adpaterTwo.notifyDataSetChanged();
						if (null == listtwo || listtwo.size() <= 0) {
							noDataViewTwo.setVisibility(View.VISIBLE);
						} else {
							noDataViewTwo.setVisibility(View.GONE);
						}
						isDelete=false;
					}
			} catch (Exception e) {
				// Any failure while applying the result shows a generic error toast.
				Toast.makeText(getApplicationContext(), R.string.wso_error, 0).show();
			}
		}

		@Override
		public void doCancel() {

		}

		@Override
		public void doAfterExec() {
			super.doAfterExec();
			
			// Ends the pull-to-refresh animation and allows next-page loading again.
			listViewTwo.onRefreshComplete();
			isEnableFlushTwo = true;
		}
	});

	@Override
	protected void initUI() {
		super.initUI();
		pv = getPageValue();
		if (pv.getFlowType() == 0) {
			// 上报
			sType = "Report";
		}
		// 搜索
	    searchButton = (Button) findViewById(R.id.btn_search);
		searchButton.setOnClickListener(this);
		//同步保存
		  btnSyn=(Button) findViewById(R.id.btn_syn);
		  btnSyn.setOnClickListener(this);
		LayoutInflater inflater = getLayoutInflater();
		pageOne = inflater.inflate(R.layout.comm_listview, null);
		noDataViewOne = (TextView) pageOne.findViewById(R.id.txt_nodata);
		listViewOne = (MyListView) pageOne.findViewById(R.id.listview);
		adpaterOne = new SiteSynListAdapter(this);
		listViewOne.setAdapter(adpaterOne);

		pageTwo = inflater.inflate(R.layout.comm_listview, null);
		noDataViewTwo = (TextView) pageTwo.findViewById(R.id.txt_nodata);
		listViewTwo = (MyListView) pageTwo.findViewById(R.id.listview);
		adpaterTwo = new CheckBoxAdapter(this);
		listViewTwo.setAdapter(adpaterTwo);
		initListener();
		// Offline with no network, stored sites are shown and no request is made, and the handler
		// is not attached. Otherwise page two is selected and page 1 is requested.
		if (!isOnline) {
			// 不能联网读取本地数据
			if (!NetworkUtil.isNetworkAvailable()) {
				listtwo = DBSite.getAll(getLoginUserId());
				if (null != listtwo && listtwo.size() > 0) {
					adpaterTwo.setData(listtwo, listone);
					adpaterTwo.notifyDataSetChanged();
				}
			} else {
				wsoSiteList.setHandler(handler);
				// 默认第二页
				viewPager.setCurrentItem(1);
				requestService(false);
			}
		} else {
			wsoSiteList.setHandler(handler);
			// 默认第二页
			viewPager.setCurrentItem(1);
			requestService(false);
		}
		
	}

	/**
	 * Page one's refresh only redraws. A tap and a long press there both ask before removing the
	 * site from listone, and pull-to-refresh on page two is registered only when isOnline.
	 */
	private void initListener() {
		// 页1
		listViewOne.setonRefreshListener(new MyListView.OnRefreshListener() {

			@Override
			public void onRefresh() {
				// 不作刷新请求
				adpaterOne.notifyDataSetChanged();
				listViewOne.onRefreshComplete();
			}
		});
		listViewOne.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					final int position, long id) {
				final Site site = (Site) parent.getItemAtPosition(position);
				new AlertDialog.Builder(ActNewSynSiteList.this)
						.setTitle("警告！").setMessage("确定删除这个站点吗？")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										// Removes by object equality, not by getString's label.
										listone.remove(site);
										adpaterOne.notifyDataSetChanged();
										isDelete=true;
										
									}
								}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int which) {
							}
						}).show();
			}
		});
		listViewOne
				.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
					@Override
					public boolean onItemLongClick(AdapterView<?> parent,
							View view, final int position, long id) {
						 final Site site = (Site) parent.getItemAtPosition(position);
						new AlertDialog.Builder(ActNewSynSiteList.this).setTitle("警告！")
								.setMessage("确定删除这个站点吗？")
								.setPositiveButton("确定", new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog,int which) {
												listone.remove(site);
												adpaterOne.notifyDataSetChanged();
												isDelete=true;
											}
										}).setNegativeButton("取消",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {
											}
										}).show();
						return true;
					}
				});
		if (isOnline) {
			// 页2
			listViewTwo.setonRefreshListener(new MyListView.OnRefreshListener() {
				@Override
				public void onRefresh() {
					requestService(false);
				}
			});
		}
		listViewTwo
				.doRequestService(new MyListView.OnGetNextPageListener() {
					@Override
					public void doGetNextPage() {
						// Only one next-page request can run at a time, and only while the pager
						// reports another page.
						if (isEnableFlushTwo) {
							if (pagerTwo.isHasNextPage()) {
								requestService(true);
							}
						}
					}
				});
	}

	/**
	 * With b true it asks for the page after pagerTwo's current one, e.g. 3 then 4; otherwise it
	 * asks for page 1, which the handler treats as a fresh list. The page size is fixed at 10.
	 */
	protected void requestService(boolean b) {
		isEnableFlushTwo = false;
		int page = 1;
		if (b && null != pagerTwo) {
			page = pagerTwo.getCurrentPage() + 1;
		}
		// 参数注意
		wsoSiteList.request(getLoginUserId(), pv.getProject().getProject_Id(),
				sType, 2, siteName, page, 10);
	}

	@Override
	protected String[] getTitles() {
		return new String[] { "已选择任务", "所有任务" };
	}
	@Override
	protected List<View> getPagerView() {
		List<View> list = new ArrayList<View>();
		list.add(pageOne);
		list.add(pageTwo);
		return list;
	}

	@Override
	public void onPageSelected(int position) {
		
		 // On page two the list reloads only after a deletion; on page one the selection is
		 // rebuilt from the checked rows.
		 if (position == 1) {
			 if(isDelete){
				 requestService(false);  
			 }else{
				 adpaterTwo.notifyDataSetChanged(); 
			}
			 searchButton.setVisibility(View.VISIBLE); 
			 btnSyn.setVisibility(View.GONE);
		 }else{
			 searchButton.setVisibility(View.GONE);
			 btnSyn.setVisibility(View.VISIBLE);
			 // Checked sites missing from listone are added, then listone entries not checked are
			 // removed: listone [A,B] with checked [B,C] becomes [A,B,C], then [B,C].
			 List<Site>  checkedResults=adpaterTwo.getCheckedResult();
			 for(int s=0; s<checkedResults.size();s++){
				 boolean isContain=false;
				 String sitee=getString(checkedResults.get(s));
				 for (int j = 0; j < listone.size(); j++) {
					 if(getString(listone.get(j)).equals(sitee)){
						 
						 isContain=true;
					 }
				 }
				 if(isContain==false){
					 listone.add(checkedResults.get(s));
				 }
			 }
			 
			 for(int i=0; i<listone.size();i++){
				 boolean isContains=false;
				 String sitee=getString(listone.get(i));
				 for (int j = 0; j < checkedResults.size(); j++) {
					 if(getString(checkedResults.get(j)).equals(sitee)){
						 
						 isContains=true;
					 }
				 }
				 if(isContains==false){
					 listone.remove(i);
					 // 删除后下一项前移,需重新检查当前位置
					 i--;
				 }
			    
				
			 }
			 adpaterOne.setData(listone);
			 adpaterOne.notifyDataSetChanged();
			 if (null == listone || listone.size() <= 0) {
					noDataViewOne.setVisibility(View.VISIBLE);
				} else {
					noDataViewOne.setVisibility(View.GONE);
				}
		 }
	}
    /**
     * Label used to match sites: the site title when it is non-empty, otherwise "project->site".
     * Two sites with the same label count as the same site.
     */
    public String getString(Site site){
    	String str="";
    	if(!TextUtils.isEmpty(site.getSiteTitle())){
    		str=site.getSiteTitle();
    	}else{
    		str=site.getProject_Name()+"->"+site.getSite_Name();
    	}
		return str;
      }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_search:
			//搜索
			 view = LayoutInflater.from(this).inflate(R.layout.more_set_ent,null);
             editSearch= (EditText) view.findViewById(R.id.txt_entid);
             new AlertDialog.Builder(this).setTitle("搜索关键词").setView(view).setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						siteName=editSearch.getText().toString();
						wsoSiteList.request(getLoginUserId(), pv.getProject().getProject_Id(),
								sType, 2, siteName, 1, 10);
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int which) {
					}
				}).show();
			
			
			break;
          case R.id.btn_syn:
			// Runs only with at least one selected site; stored sites are deleted before the
			// insert so the stored set matches listone.
			if(null!=listone&&listone.size()>0){
		    DBSite.deleteAll(getLoginUserId());
          	DBSite.insertAll(listone, getLoginUserId());
          	LazyWSTask lazyWSTask=new LazyWSTask(this,this,listone);
		    lazyWSTask.excute();
			}
			break;
		}
	}
	
	@Override
	protected int getLayoutId() {
		
		return R.layout.act_new_syn_site_list;
	}

}
