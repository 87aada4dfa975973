/*
 * Shows a list of project types fetched from a web service, together with a year spinner and a
 * province spinner whose choices are handed to the next screen. initUI builds the year list
 * locally, wires the spinners and the list, attaches the handler to the service object and sends
 * the first request. The handler's doSuccess then fills both the type list and the province
 * spinner from that same service object. The province choice is saved to ShareData on every
 * selection and restored after each load, and tapping a type opens NewActProjectList with the
 * type, year and province.
 */
package com.soldatix.pms.pms.report;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.CodeAdapter;
import com.soldatix.pms.adapter.ListPageAdapter;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.entity.Code;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.util.ShareData;
import com.soldatix.pms.webservice.service.WSOProTypeProvince_N;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.MyListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class NewActProjectType extends ActBase{
	private MyListView listView;
	private TypeListAdapter adpater = null;
	private TextView noDataView = null;
	private List<Code> list;
	private Spinner spinner_pv;
	private Spinner spinner_year;
	private int pvId=0;
	private String mYear="";
	private WSOProTypeProvince_N wsoSiteList = new WSOProTypeProvince_N();
	/**
	 * Receives the service callbacks; the loading dialog is tied to wsoSiteList, and initUI
	 * registers this handler on it before the first request.
	 */
	private SimpleHandler handler = new SimpleHandler(new LoadingDialogHandler(this,wsoSiteList){
		@Override
		public void doAfterExec() {
			super.doAfterExec();
			// Runs after each request finishes, which also ends the pull-to-refresh indicator
			// started by onRefresh.
			listView.onRefreshComplete();	
		}
		
		@Override
		protected void doSuccess(WSOResponse<?> response) {
			try {
				list = wsoSiteList.getTypeList();
				
				// Any exception in this block, including a null type list, ends in the error toast
				// instead of a crash.
				if (list.size() <= 0) {
					noDataView.setVisibility(View.VISIBLE);
					adpater.clearListData();
					adpater.notifyDataSetChanged();
				} else {
					noDataView.setVisibility(View.GONE);
					adpater.clearListData();
					listView.setAdapter(adpater);
					// A synthetic entry with code "0" goes first, so three types from the service
					// show as four rows.
					Code code=new Code("0","全部");
					list.add(0, code);
					adpater.setListData(list);
					adpater.notifyDataSetChanged();
				}
				
				
				List<Code> pvQs = wsoSiteList.getPVList();
				if(pvQs!=null&&pvQs.size() > 0){
					CodeAdapter adapter2 = new CodeAdapter(mActivity, pvQs);	
				    spinner_pv.setAdapter(adapter2);	
				   // restore the last selection if it still points at the same entry
				   int shareIntData = ShareData.getShareIntData("pvid");
				   String shareStringData = ShareData.getShareStringData("pvnow");
				   // Restores the saved province only when the stored index is in range and the
				   // entry there still has the saved code string, so a changed list keeps the
				   // default selection.
				   if(pvQs.size()>shareIntData){
					   if(pvQs.get(shareIntData).getCodeString().equals(shareStringData))
						   spinner_pv.setSelection(shareIntData);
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



	@Override
	protected void initUI() {
		super.initUI();
		this.pv = getPageValue();
        mTitleBar.mSetTitle("工程分类");
        // Must run before the handler or the province listener read or write ShareData.
        ShareData.init(this);
		this.isOnline = getLoginUser().getIsOnLine() == 1;
		spinner_year = (Spinner) this.findViewById(R.id.spinner_year);	
		List<Code> list = new ArrayList<Code>();
		mYear=getLoginUser().getYear();
		if(TextUtils.isEmpty(mYear))
			mYear= Calendar.getInstance().get(Calendar.YEAR)+"";
		// mYear must be a decimal integer string; for a year Y the loop adds Y down to Y-7, eight
		// entries, newest first.
		int now = Integer.parseInt(mYear);
		for (int i = now; i >= now-7; i--) {
			list.add(new Code(i+"", i+""));
		}
		CodeAdapter adapter = new CodeAdapter(mActivity, list);			
		spinner_year.setAdapter(adapter);
		Calendar cal = Calendar.getInstance();//使用日历类    
		if(TextUtils.isEmpty(mYear))
			mYear= cal.get(Calendar.YEAR)+"";
		// Selects the entry whose code equals mYear, which is the first one since the list starts
		// at that year.
		for(int i=0;i<list.size();i++){
			if(mYear.equals(list.get(i).getCode())){
				spinner_year.setSelection(i);
			}
		}
		spinner_pv = (Spinner) this.findViewById(R.id.spinner_pv);				
		spinner_pv.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {	
				// Saves the position and code string that doSuccess compares on the next load.
				pvId=position;
				ShareData.setShareIntData("pvid",pvId);
				Code code=(Code)parent.getItemAtPosition(position);
				ShareData.setShareStringData("pvnow",code.getCodeString());
			}			
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		
		noDataView = (TextView) this.findViewById(R.id.txt_nodata);
		listView = (MyListView) this.findViewById(R.id.lv);
		adpater = new TypeListAdapter(this, 0);
		listView.setAdapter(adpater);
		
		initListListener();
		wsoSiteList.setHandler(handler);
		requestService();
	}
	

	private void initListListener(){
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				try {
					// Any exception here, such as the province spinner having no selection, shows
					// a toast instead of opening the next screen.
					Code c = (Code) parent.getItemAtPosition(position);
					if(c!=null){
						pv.setPrjTypeID(c.getCode());
						pv.setPrjTypeName(c.getCodeString());
						Code y = (Code) spinner_year.getSelectedItem();
						pv.setYear(y.getCode());
						Code pp = (Code) spinner_pv.getSelectedItem();
						pv.setPv(pp.getCodeString());
						pv.setFlowType(2);
						pmsTransfer(NewActProjectList.class, pv);
					}
				} catch (Exception e) {
					doToast("该功能尚未开发,敬请期待");
				}				
			}			
		});
		
		listView.setonRefreshListener(new MyListView.OnRefreshListener() {
			
			@Override
			public void onRefresh() {
				
				requestService();
			}
		});
		
		listView.doRequestService(new MyListView.OnGetNextPageListener(){
			@Override
			public void doGetNextPage() {
			}			
		});
	}
	
	
	protected void requestService() {
		// Fetches types and provinces for the logged-in user; it also runs on every
		// pull-to-refresh.
		wsoSiteList.request(getLoginUserId());
	}

	@Override
	protected int getLayoutId() {
		return R.layout.project_type;
	}
	

	/**
	 * Renders each Code's code string in the shared list row, without alternating row colors.
	 */
	public class TypeListAdapter extends ListPageAdapter<Code>{
		
		public TypeListAdapter(Context context, int pageCount) {
			super(context, R.layout.comm_list_item);
		}
		
		@Override
		protected boolean isDisplayIntervalColor(){
			return false;
		}
		
		@Override
		protected void refreshView(int position, Code item, View convertView) {
			TextView name = (TextView) convertView.findViewById(R.id.name);		
			name.setText(item.getCodeString());
		}
		
		
	}
}
