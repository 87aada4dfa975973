/*
 * Shows a local list of area entries and opens the project progress list for the one the user
 * taps. setData reads the dictionary entries whose parent id is "7" from DBDict, puts a synthetic
 * "全部" entry with code "0" in front, and hands the result to AreaListAdapter. initUI must create
 * the adapter before setData runs, because setData uses it straight away. Pull-to-refresh runs
 * setData again. Tapping a row forwards the year extra and the chosen Dict to
 * ActProjectProgressList.
 */
package com.soldatix.pms.pms.stats;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.ListPageAdapter;
import com.soldatix.pms.entity.Dict;
import com.soldatix.pms.local.DBDict;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

//大区列表
public class ActAreaList extends ActBase
{
	private TextView noDataView = null;
	private AreaListAdapter adpater = null;
	private MyListView listView;
	private List<Dict> list;
	/**
	 * Year passed in by the previous screen; "0" means all years, both here and in the screens
	 * that receive it.
	 */
	private String year;
	
	protected void initUI()
	{
		super.initUI();
		
		year = getIntent().getStringExtra("YEAR");
		if ("0".equals(year))
		{
			txtNav.setText("综合统计→所有年度");
		}
		else
		{
			txtNav.setText("综合统计→" + year + "年");
		}
		
		noDataView = (TextView)findViewById(R.id.txt_nodata);
		listView = (MyListView)this.findViewById(R.id.lv_area);
		// The adapter is set before setData fills it, so the list is attached even when there is
		// no data.
		adpater = new AreaListAdapter(this, 0);
		listView.setAdapter(adpater);
		this.setData();
		this.initListListener();
	}
	
	/**
	 * Loads every row at once from the local database, so there is no paging and the next-page
	 * listener below does nothing.
	 */
	private void setData()
	{
		list = new ArrayList<Dict>();
		list = DBDict.getDictByPid("7");
		if (list != null && list.size() > 0)
		{
        	Dict dict = new Dict();
        	dict.setDictCode("0");
        	dict.setDictName("全部");
        	
        	// Index 0 keeps "全部" as the first row, so three entries from the database show as four
        	// rows.
        	list.add(0, dict);
        	
        	adpater.clearListData();
        	listView.setAdapter(adpater);
        	adpater.setListData(list);
        	adpater.notifyDataSetChanged();
        	noDataView.setVisibility(View.GONE);
        	
        	// Ends the pull-to-refresh animation only after new data has been shown.
        	if(listView != null)
        	{
        		listView.onRefreshComplete();
        	}
		}
		else
		{
			// When the query returns null or no entries, the adapter is emptied and the no-data
			// text is shown instead of the list.
			noDataView.setVisibility(View.VISIBLE);
			adpater.clearListData();
			adpater.notifyDataSetChanged();
		}
	}
	
    private void initListListener()
    {
    	listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View arg1, int postion, long arg3)
			{
				try
				{
					// The item comes from the list view, so it is whatever Dict the adapter holds
					// at that position, including the synthetic "全部" entry with code "0".
					Dict item = (Dict)parent.getItemAtPosition(postion);
					if (item != null)
					{
						Intent intent = new Intent(ActAreaList.this, ActProjectProgressList.class);
						intent.putExtra("YEAR", year);
						intent.putExtra("DICT", item);
						startActivity(intent);
			            overridePendingTransition(R.anim.roll_up, R.anim.roll);
					}
				}
				catch(Exception e)
				{
					// Any exception while opening the next screen is turned into this toast rather
					// than a crash.
					ActBase.doToast("该功能尚未开发,敬请期待");
				}
			}
		});
        
    	listView.setonRefreshListener(new MyListView.OnRefreshListener()
		{
			@Override
			public void onRefresh()
			{
				setData();
			}
		});
		
    	listView.doRequestService(new MyListView.OnGetNextPageListener()
		{
			public void doGetNextPage()
			{}
		});
    }
    
	@Override
	protected int getLayoutId()
	{
		return R.layout.stats_area_list;
	}
	
	public class AreaListAdapter extends ListPageAdapter<Dict>
	{
		
		public AreaListAdapter(Context context, int position)
		{
			super(context, R.layout.comm_list_item);
		}

		@Override
		protected void refreshView(int position, Dict item, View convertView)
		{
			TextView txtContent = (TextView)convertView.findViewById(R.id.name);
			// The leading spaces indent the name inside the shared list row layout.
			txtContent.setText("     " + item.getDictName());
		}
		
		protected boolean isDisplayIntervalColor()
		{
			return false;
		}
	}
}
