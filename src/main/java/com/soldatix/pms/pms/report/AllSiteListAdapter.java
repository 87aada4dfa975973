/*
 * List adapter that shows each site as one comm_list_item row reading "project name->site name".
 */
package com.soldatix.pms.pms.report;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.ListPageAdapter;
import com.soldatix.pms.entity.Site;

public class AllSiteListAdapter extends ListPageAdapter<Site> {


    public AllSiteListAdapter(Context context, int what) {
        super(context, R.layout.comm_list_item);
    }

    @Override
    protected void refreshView(int index, Site item, View view) {
        TextView txt_name = (TextView)view.findViewById(R.id.name);
        txt_name.setText(item.getProject_Name()+"->"+item.getSite_Name());
    }

    @Override
    protected boolean isDisplayIntervalColor() {
        return false;
    }
}
