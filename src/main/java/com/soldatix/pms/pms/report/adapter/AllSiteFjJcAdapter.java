/*
 * Spinner adapter that shows the name of each AddSiteCountySceneLisBean, read through getName,
 * with separate layouts for the closed spinner and its drop-down rows.
 */
package com.soldatix.pms.pms.report.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.pms.report.bean.AddSiteCountySceneLisBean;

import java.util.List;

public class AllSiteFjJcAdapter extends ArrayAdapter<AddSiteCountySceneLisBean> {

    private Context context;
    private List<AddSiteCountySceneLisBean> codeList;


    public AllSiteFjJcAdapter(Context context, List<AddSiteCountySceneLisBean> codeList) {
        // Only the layout reaches ArrayAdapter, so its own item storage stays empty; getCount and
        // getItem are overridden to use codeList, and the views depend on those overrides.
        super(context, R.layout.simple_text);
        this.codeList = codeList;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater l = LayoutInflater.from(context);
            // The closed spinner inflates dialog_spinner_text, while getDropDownView inflates
            // simple_text; both center 16sp text, and recycled views are only restyled.
            convertView = l.inflate(R.layout.dialog_spinner_text, parent, false);
        }
        TextView tv1 = (TextView) convertView.findViewById(R.id.text1);
        tv1.setText(codeList.get(position).getName());
        tv1.setTextSize(16);
        tv1.setGravity(Gravity.CENTER);
        return convertView;
    }



    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater l = LayoutInflater.from(context);
            convertView = l.inflate(R.layout.simple_text, parent, false);
        }
        TextView tv1 = (TextView) convertView.findViewById(R.id.text1);
        tv1.setText(codeList.get(position).getName());
        tv1.setTextSize(16);
        // Only the drop-down rows get black text.
        tv1.setTextColor(context.getResources().getColor(R.color.black));
        tv1.setGravity(Gravity.CENTER);
        return convertView;
    }


    @Override
    public int getCount() {
        // Reports codeList's size, because the superclass was given no items.
        return codeList.size();
    }

    @Override
    public AddSiteCountySceneLisBean getItem(int position) {
        return codeList.get(position);
    }
}
