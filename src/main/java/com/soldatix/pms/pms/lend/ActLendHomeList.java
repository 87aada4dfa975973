/*
 * Shows a paged list of LendHome records for the logged-in user, filtered by a year spinner and a
 * status spinner. initUI wires the spinners, list and response handler, then sends the first
 * request. Later requests come from spinner changes, pull-to-refresh, scrolling to the end, or a
 * RESULT_OK return from ActLendHomeDetail. requestService sends year, status, user id and page
 * number through wsoLendHome, and kpHandler writes the returned Pager into the shared adapter.
 * isEnableFlush is false while a request is pending, so load-more waits for the reply.
 */
package com.soldatix.pms.pms.lend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.ListPageAdapter;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.entity.LendHome;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.webservice.service.WSOGetGGKListGGKZMYGC;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.MyCustomTitleBar;
import com.soldatix.pms.widget.MyListView;

import java.util.List;

public class ActLendHomeList extends ActBase{
	private MyCustomTitleBar title ;
	private Spinner spYear;
	private Spinner spStatus ;
	private Pager<LendHome> mPager = new Pager<LendHome>();
	private MyListView listView;
	private List<LendHome> list;
	private TextView noDataView =null;
	private MListAdapter adpater=null;
	/**
	 * isFY and isFS skip the first onItemSelected of each spinner, which Android delivers once
	 * after layout for the initial selection; without them the list would be requested a second
	 * time right after the request initUI makes.
	 */
	private boolean isFY=true;
	private boolean isFS=true;
	/**
	 * Defaults match the spinners' starting state: year position 0 gives "2013", and status
	 * position 1, selected in initUI, gives "0".
	 */
	private String year="2013";
	private String status="0";
	private boolean isEnableFlush = false;
	private WSOGetGGKListGGKZMYGC wsoLendHome = new WSOGetGGKListGGKZMYGC();
	@Override
	protected int getLayoutId() {
		return R.layout.lend_returnhome_list;
	}
	
	@Override
	protected void initUI() {
		super.initUI();
		
		title = (MyCustomTitleBar)findViewById(R.id.title_bar);
		title.mSetTitle("从公共库借料");
		spYear = (Spinner) findViewById(R.id.sp_year);
		spYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Position is an offset from 2013, so position 2 gives "2015".
				year=(position+2013)+"";
				if(isFY){
					isFY=false;
				}else{
					requestService(false);
				}
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}});
		spStatus = (Spinner) findViewById(R.id.sp_status);
		// Selected before the listener is attached so the default status "0" matches the shown
		// item; the callback this triggers is skipped through isFS.
		spStatus.setSelection(1);
		spStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Maps spinner position to the status code sent to the service: 0 to "-1", 1 to
				// "0", 2 to "1", 3 to "2"; any other position leaves status unchanged.
				switch(position){
				case 0:
					status="-1";
					break;
				case 1:
					status="0";
					break;
				case 2:
					status="1";
					break;
				case 3:
					status="2";
					break;
				}
			
				if(isFS){
					isFS=false;
				}else{
					requestService(false);
				}
				
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}});
		
		noDataView = (TextView) findViewById(R.id.txt_nodata);
		listView = (MyListView) findViewById(R.id.lv_return_home);
		
		adpater = new MListAdapter(this, 0);
		listView.setAdapter(adpater);
		initListListener();
		//设置请求回调
		wsoLendHome.setHandler(kpHandler);
		requestService(false);

	}
	
	private void initListListener() {
		
		// 点击item监听事件 
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long id) {
				// Any exception while reading the clicked item or building the intent shows a
				// toast instead of opening the detail screen.
				try {
					LendHome info = (LendHome)adapterView.getItemAtPosition(position);
					Intent intent = new Intent();
					intent.putExtra("SID", info.getS_ID());
					intent.putExtra("PRJSTATUS", info.getS_SExamineStatus());
					intent.putExtra("STID", info.getS_StoreId());
					intent.putExtra("PRJID", info.getProject_Id());
					intent.setClass(ActLendHomeList.this, ActLendHomeDetail.class);
					// Request code 0 is the one onActivityResult checks; a RESULT_OK return
					// reloads from page 1.
					startActivityForResult(intent, 0);
				} catch (Exception e) {
					doToast("该功能尚未开发,敬请期待");
				}
			}
		});	
		
		//下拉刷新
		listView.setonRefreshListener(new MyListView.OnRefreshListener(){
			@Override
			public void onRefresh() {
				
				requestService(false);
				
			}});
		
		//上拉加载更多显示
		listView.doRequestService(new MyListView.OnGetNextPageListener() {
			@Override
			public void doGetNextPage() {
				// Asks for the next page only when no request is pending and the last Pager
				// reports another page.
				if(isEnableFlush && mPager != null && mPager.isHasNextPage()){
					requestService(true);
				}
			}
			
		});
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == 0 && resultCode == Activity.RESULT_OK){
			
				requestService(false);
			
		}
	}
	/**
	 * With loadMore it asks for the page after the current one, e.g. current page 2 gives next 3;
	 * otherwise it asks for page 1 and empties the list first so old rows vanish at once. If the
	 * request call throws, a toast is shown and myAnimFinish is called.
	 */
	protected void requestService(boolean loadMore){
		isEnableFlush = false;
		int next = 1;
		if (loadMore) {
			if(mPager!=null){
				next += mPager.getCurrentPage();
			}
		}else{
			adpater.clearListData();
			adpater.notifyDataSetChanged();
		}
		try {
			wsoLendHome.request(year,status, getLoginUserId(), next);
		} catch (Exception e) {
			doToast("数据请求异常");
			myAnimFinish();
		}
	}
	
	/**
	 * 回调函数
	 */
	private final SimpleHandler kpHandler = new SimpleHandler(
			new LoadingDialogHandler(this,wsoLendHome) {
				
				// A cancelled request must still stop the refresh indicator and set isEnableFlush,
				// otherwise load-more would stay blocked.
				@Override
				public void doCancel() {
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
				protected void doSuccess(WSOResponse<?> response) {
					try {
						mPager = wsoLendHome.getPager();
						// A null or empty pager shows the no-data text and empties the list.
						if(mPager==null||mPager.getDatas().size()<=0){
							noDataView.setVisibility(View.VISIBLE);
							
								adpater.clearListData();
								adpater.notifyDataSetChanged();
							
							return;
						}else{
							list = mPager.getDatas();
						
							// Only a first page clears the adapter; later pages keep the rows
							// already shown before setListData is given the new ones.
							if(mPager.getCurrentPage()==1){
								adpater.clearListData();
							}
							listView.setAdapter(adpater);
							adpater.setListData(list);
							adpater.notifyDataSetChanged();
							
							// Scrolls to the first row of the page just received, e.g. page 3 with
							// getPageNumber() of 10 gives position 20.
							int position = (mPager.getCurrentPage() -1)* mPager.getPageNumber();
							listView.setSelection(position);
						if(list!=null && list.size()>0){
							noDataView.setVisibility(View.GONE);
						}else{
								adpater.clearListData();
								adpater.notifyDataSetChanged();
								noDataView.setVisibility(View.VISIBLE);
							}
						}
						
					} catch (Exception e) {
						Toast.makeText(getApplicationContext(), R.string.wso_error, Toast.LENGTH_SHORT).show();
					}
				}
			});

	   public class MListAdapter extends ListPageAdapter<LendHome> {

			public MListAdapter(Context context, int i) {
				super(context, R.layout.lend_returnhome_list_item);

			}

			@Override
			protected void refreshView(int position, LendHome lhi, View view) {
			
				TextView txt_project_name = (TextView) view .findViewById(R.id.txt_project_name);
				txt_project_name.setText(lhi.getProject_Name());

				TextView txt_apply_name = (TextView) view .findViewById(R.id.txt_apply_name);
				txt_apply_name.setText(lhi.getS_applyUserTName());
				
				TextView txt_apply_time = (TextView) view .findViewById(R.id.txt_apply_time);
				txt_apply_time.setText(lhi.getS_ApplyTime());
				
				TextView txt_examine_name = (TextView) view .findViewById(R.id.txt_examine_name);
				txt_examine_name.setText(lhi.getS_ExamineApproveUserTName());
				
				TextView txt_examine_time = (TextView) view .findViewById(R.id.txt_examine_time);
				txt_examine_time.setText(lhi.getS_SExamineTime());
				
				TextView txt_examine_status = (TextView) view .findViewById(R.id.txt_examine_status);
				// Status codes "0", "1" and "2" set the applied, approved and rejected labels; an
				// empty or other value leaves the text as it was.
				if(!TextUtils.isEmpty(lhi.getS_SExamineStatus())){
					if("0".equals(lhi.getS_SExamineStatus())){
						txt_examine_status.setText("已申请");
					}
					if("1".equals(lhi.getS_SExamineStatus())){
						txt_examine_status.setText("审批通过");
					}
					if("2".equals(lhi.getS_SExamineStatus())){
						txt_examine_status.setText("审批不通过");
					}
				}
				
				
			}
			
		
			@Override
			protected boolean isDisplayIntervalColor() {
				return false;
			}

		}

	   
}
