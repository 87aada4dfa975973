/*
 * Spinner adapter for county entries, showing the Name field of each AddSiteAreaBean in a
 * closed-spinner layout and a separate drop-down layout.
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
import com.soldatix.pms.pms.report.bean.AddSiteAreaBean;

import java.util.List;

public class AllSiteCountyAdapter extends ArrayAdapter<AddSiteAreaBean> {

    private Context context;
    private List<AddSiteAreaBean> codeList;


    public AllSiteCountyAdapter(Context context, List<AddSiteAreaBean> codeList) {
        // The superclass gets only the layout and no items, so getCount and getItem below read
        // codeList; removing those overrides would leave the spinner empty.
        super(context, R.layout.simple_text);
        this.codeList = codeList;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater l = LayoutInflater.from(context);
            // The closed spinner inflates dialog_spinner_text, the drop-down uses simple_text;
            // each recycled view is reused and only its text and style are reset.
            convertView = l.inflate(R.layout.dialog_spinner_text, parent, false);
        }
        TextView tv1 = (TextView) convertView.findViewById(R.id.text1);
        tv1.setText(codeList.get(position).Name);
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
        tv1.setText(codeList.get(position).Name);
        tv1.setTextSize(16);
        // Drop-down rows are forced to black text, unlike the closed view.
        tv1.setTextColor(context.getResources().getColor(R.color.black));
        tv1.setGravity(Gravity.CENTER);
        return convertView;
    }


    @Override
    public int getCount() {
        // The count comes from codeList, not from ArrayAdapter's own empty storage.
        return codeList.size();
    }

    @Override
    public AddSiteAreaBean getItem(int position) {
        return codeList.get(position);
    }
}
