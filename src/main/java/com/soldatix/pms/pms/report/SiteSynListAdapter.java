/*
 * BaseAdapter that shows each Site as one line of text, reusing row views through a ViewHolder
 * kept in each row's tag.
 */
package com.soldatix.pms.pms.report;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.entity.Site;

import java.util.ArrayList;
import java.util.List;

public class SiteSynListAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;
	private List<Site> items = new ArrayList<Site>();
	
	public SiteSynListAdapter(Context context){
		inflater = LayoutInflater.from(context);
	}
	
	/**
	 * Keeps the caller's list itself rather than a copy, and does not notify the view, so the
	 * caller has to call notifyDataSetChanged afterwards.
	 */
	public void setData(List<Site> listData) {
		this.items = listData;
	}
	
	public List<Site> getList() {
		return this.items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift whenever the list changes.
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		// Inflates the row and looks up its TextView only for a new row; recycled rows take the
		// holder from their tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.site_syn_list_item, null);
			vh = new ViewHolder();
			vh.tv = (TextView) convertView.findViewById(R.id.site_syn_list_tv);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		
		Site item = (Site) getItem(position);
		// Same fallback as SiteListAdapter: the title when present, otherwise "project->site".
		if(!TextUtils.isEmpty(item.getSiteTitle())){
			vh.tv.setText(item.getSiteTitle());
		}else{
			vh.tv.setText(item.getProject_Name()+"->"+item.getSite_Name());
		}

		return convertView;
	}
	
	class ViewHolder {
		public TextView tv;
	}

}
