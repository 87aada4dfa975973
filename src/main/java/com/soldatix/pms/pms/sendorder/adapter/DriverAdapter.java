/*
 * Supplies GetDriverERPListBean entries, showing only their plate numbers, for a collapsed view
 * plus a drop-down list. getView draws the collapsed item and getDropDownView draws each open-list
 * row. Both use the simple_text layout and the caller's list, and the drop-down rows also get
 * black text.
 */
package com.soldatix.pms.pms.sendorder.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.pms.sendorder.bean.GetDriverERPListBean;

import java.util.List;

public class DriverAdapter extends ArrayAdapter<GetDriverERPListBean> {
    private Context context;
    private List<GetDriverERPListBean> codeList;


    public DriverAdapter(Context context, List<GetDriverERPListBean> codeList) {
        super(context, R.layout.simple_text);
        this.codeList = codeList;
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A view handed back for reuse is filled again, so every styling call below must run
            // on each bind, not only when the view is inflated.
            convertView = LayoutInflater.from(context).inflate(R.layout.simple_text, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.text1);
        textView.setText(codeList.get(position).plateNumber);
        textView.setTextSize(16);
        textView.setGravity(Gravity.CENTER);
        return convertView;
    }

    @Override
    public View getDropDownView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.simple_text, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.text1);
        textView.setText(codeList.get(position).plateNumber);
        textView.setTextSize(16);
        // Only drop-down rows get an explicit black color; the collapsed view keeps whatever color
        // the layout defines.
        textView.setTextColor(context.getResources().getColor(R.color.black));
        textView.setGravity(Gravity.CENTER);
        return convertView;
    }

    @Override
    public int getCount() {
        // Reads the caller's list, so its size drives both the collapsed view and the drop-down.
        return codeList.size();
    }

    @Override
    public GetDriverERPListBean getItem(int position) {
        return codeList.get(position);
    }
}
