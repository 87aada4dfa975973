/*
 * List adapter that shows each key point as a single comm_list_item row holding only its SDTitle,
 * with the base adapter's interval-color option turned off.
 */
package com.soldatix.pms.pms.report;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.ListPageAdapter;
import com.soldatix.pms.entity.KeyPoint;

public class KeyPointListAdapter extends ListPageAdapter<KeyPoint> {


    public KeyPointListAdapter(Context context, int what) {
        super(context, R.layout.comm_list_item);
    }

    @Override
    protected void refreshView(int index, KeyPoint item, View view) {
        TextView txt_name = (TextView)view.findViewById(R.id.name);
        txt_name.setText(item.getSDTitle());
    }

    @Override
    protected boolean isDisplayIntervalColor() {
        return false;
    }
}
