/*
 * Shows a paged list of project progress records for one area and year, fetched through
 * WSOProjectProgress. initUI builds the adapter, sets up the listeners, attaches the handler to
 * the service and asks for page 1. Responses arrive in the handler: doSuccess takes the Pager from
 * the service and updates the adapter, and the cancel and after-exec callbacks stop the refresh
 * animation and enable paging again. Scrolling to the end asks for the next page, and
 * pull-to-refresh starts again from page 1. Tapping a record opens ActProgress with the year, the
 * Dict and that record.
 */
package com.soldatix.pms.pms.stats;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.ListPageAdapter;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.entity.Dict;
import com.soldatix.pms.entity.Progress;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.webservice.service.WSOProjectProgress;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.MyListView;

import java.util.List;

public class ActProjectProgressList extends ActBase
{
	/**
	 * Last page received; requestService uses its current page to work out the next one, and the
	 * next-page listener checks whether more pages exist.
	 */
	private Pager<Progress> pager = new Pager<Progress>();
	private TextView noDataView = null;
	private ProgressListAdapter adpater = null;
	private MyListView listView;
	/**
	 * List position restored after a page loads, so the list doesn't jump back to the top when
	 * more rows arrive.
	 */
	private int selectIndex = 0;
	/**
	 * Blocks next-page requests while a request is running. It starts false, so paging is only
	 * possible once the first response has been handled.
	 */
	private boolean isEnableFlush;
	private WSOProjectProgress wsoProgressList = new WSOProjectProgress();
	private List<Progress> list;
	private String year;
	private Dict item;
	
	@Override
	protected void initUI()
	{
		super.initUI();
		mTitleBar.mSetTitle("工程列表");
		
		year = getIntent().getStringExtra("YEAR");
		item = (Dict)getIntent().getSerializableExtra("DICT");
		if ("0".equals(year))
		{
			txtNav.setText("综合统计→所有年度→" + item.getDictName());
		}
		else
		{
			txtNav.setText("综合统计→" + year + "年→" + item.getDictName());
		}
		
		noDataView = (TextView)findViewById(R.id.txt_nodata);
		listView = (MyListView)this.findViewById(R.id.lv_area);
		adpater = new ProgressListAdapter(this, 0);
		listView.setAdapter(adpater);
		this.initListListener();
		// The handler has to be attached before the first request so its callbacks receive the
		// response.
		wsoProgressList.setHandler(handler);
		this.requestService(false);
	}
	
	/**
	 * Field initializers run in source order, so wsoProgressList is already created when it is
	 * passed to the loading dialog handler here.
	 */
	SimpleHandler handler = new SimpleHandler(new LoadingDialogHandler(this, wsoProgressList)
	{
		@Override
		public void doCancel()
		{
			listView.onRefreshComplete();
			isEnableFlush = true;
		};
		
		@Override
		public void doAfterExec()
		{
			// Whether the request succeeds or fails, the refresh animation ends and paging is
			// allowed again.
			super.doAfterExec();
			listView.onRefreshComplete();
			isEnableFlush = true;
		};
		
		@Override
		protected void doSuccess(WSOResponse<?> response)
		{
			try
			{
				pager = wsoProgressList.getProgressPager();
				if (pager != null && pager.getDatas().size() > 0)
		        {
		        	list = pager.getDatas();
		        	
		        	// Rows are cleared only when page 1 arrives, so a refresh replaces the list
		        	// and later pages keep the rows already shown before setListData runs.
		        	if (pager.getCurrentPage() == 1)
		        	{
		        		adpater.clearListData();
		        	}
		        	
		        	listView.setAdapter(adpater);
		        	adpater.setListData(list);
		        	adpater.notifyDataSetChanged();
		        	// Scrolls back to the index stored before the request: 0 after a refresh, or
		        	// one past the first visible row when a next page was requested.
		        	listView.setSelection(selectIndex);
		        	
		            if (list != null && list.size() > 0)
		            {
		                noDataView.setVisibility(View.GONE);
		            }
		            else
		            {
		            	adpater.clearListData();
		            	adpater.notifyDataSetChanged();
		                noDataView.setVisibility(View.VISIBLE);
		            }
		        }
		        else
				{
		        	noDataView.setVisibility(View.VISIBLE);
					adpater.clearListData();
					adpater.notifyDataSetChanged();
				}
			}
			catch(Exception e)
			{
				// Any exception while applying the response is shown as the service error message
				// instead of crashing the screen.
				Toast.makeText(getApplicationContext(), R.string.wso_error, Toast.LENGTH_SHORT).show();
			}
		}
	});
	
	private void initListListener()
	{
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View arg1, int postion, long arg3)
			{
				try
				{
					Progress progress = (Progress)parent.getItemAtPosition(postion);
					// The record is passed on as well, but only the Dict for this screen is
					// checked for null before opening ActProgress.
					if (item != null)
					{
						Intent intent = new Intent();
						intent.setClass(ActProjectProgressList.this, ActProgress.class);
						intent.putExtra("YEAR", year);
						intent.putExtra("DICT", item);
						intent.putExtra("PROGRESS", progress);
						startActivity(intent);
			            overridePendingTransition(R.anim.roll_up, R.anim.roll);
					}
				}
				catch(Exception e)
				{
					ActBase.doToast("该功能尚未开发,敬请期待");
				}
			}
		});
		
		listView.setonRefreshListener(new MyListView.OnRefreshListener()
		{
			@Override
			public void onRefresh()
			{
				// A refresh starts again at the top of the list, with page 1.
				selectIndex = 0;
				requestService(false);
			}
		});
		
		listView.doRequestService(new MyListView.OnGetNextPageListener()
		{
			public void doGetNextPage()
			{
				// Runs only when no request is pending and the last pager reports another page;
				// clearing the flag stops repeated scroll events from sending duplicate requests.
				if(isEnableFlush && pager.isHasNextPage())
				{
					selectIndex = listView.getFirstVisiblePosition() + 1;
					requestService(true);
					isEnableFlush = false;
				}
			}
		});
	}
	
	protected void requestService(boolean isNextPage)
	{
		int page = 1;
		if (isNextPage && pager != null)
		{
			// For example, after page 2 has been loaded this asks for page 3. Without a pager it
			// falls back to page 1.
			page = pager.getCurrentPage() + 1;
		}
		
		wsoProgressList.request(this.getLoginUserId(), year, item.getDictCode(), "0", page);
	}
	
	@Override
	protected int getLayoutId()
	{
		// Uses the same layout as the area list, so the no-data text and list view are found under
		// the same ids.
		return R.layout.stats_area_list;
	}
	
	public class ProgressListAdapter extends ListPageAdapter<Progress>
	{
		
		public ProgressListAdapter(Context context, int position)
		{
			super(context, R.layout.stats_progress_list_item);
		}

		@Override
		protected void refreshView(int position, Progress item, View convertView)
		{
			TextView txtPrjName = (TextView)convertView.findViewById(R.id.txt_prj_name);
			TextView txtProgress = (TextView)convertView.findViewById(R.id.txt_progress);
			txtPrjName.setText(item.getProject_Name());
			// Shows both percentages on one line, using the raw strings without parsing them.
			txtProgress.setText("投资进度" + item.getInvestmentProgress() + "% 施工进度" + item.getConstructionProgress() + "%");
		}
		
		protected boolean isDisplayIntervalColor()
		{
			return false;
		}
	}
}
