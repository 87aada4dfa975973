/*
 * Spinner adapter that shows the Name field of each AddSiteAreaBean, with one layout for the
 * closed spinner and another for its drop-down rows.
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

public class AllSiteAreaAdapter extends ArrayAdapter<AddSiteAreaBean> {

    private Context context;
    private List<AddSiteAreaBean> codeList;


    public AllSiteAreaAdapter(Context context, List<AddSiteAreaBean> codeList) {
        // The list is not handed to the superclass, so ArrayAdapter's own storage stays empty;
        // getCount and getItem are overridden to read codeList instead, and both views rely on
        // that.
        super(context, R.layout.simple_text);
        this.codeList = codeList;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater l = LayoutInflater.from(context);
            // The closed spinner uses dialog_spinner_text, while getDropDownView uses simple_text;
            // both show centered 16sp text.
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
        // Only the drop-down rows set their text color to black.
        tv1.setTextColor(context.getResources().getColor(R.color.black));
        tv1.setGravity(Gravity.CENTER);
        return convertView;
    }


    @Override
    public int getCount() {
        // Sizes the spinner from codeList, since the superclass holds no items.
        return codeList.size();
    }

    @Override
    public AddSiteAreaBean getItem(int position) {
        return codeList.get(position);
    }
}
