/*
 * Paging list adapter that renders each Site as one line of text in the shared list row.
 */
package com.soldatix.pms.pms.report;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.ListPageAdapter;
import com.soldatix.pms.entity.Site;

public class SiteListAdapter extends ListPageAdapter<Site>{
	
	public SiteListAdapter(Context context, int pageCount) {
		super(context, R.layout.comm_list_item);
	}
	
	@Override
	protected boolean isDisplayIntervalColor(){
		return false;
	}
	
	@Override
	protected void refreshView(int position, Site item, View convertView) {
		TextView name = (TextView) convertView.findViewById(R.id.name);
		name.setText(item.getSiteTitle());
		// A non-empty site title wins; otherwise the project and site names are joined, so project
		// A and site B show as "A->B".
		if (!TextUtils.isEmpty(item.getSiteTitle())) {
			name.setText(item.getSiteTitle());
		} else {
			name.setText(item.getProject_Name() + "->" + item.getSite_Name());
		}
	}
}
