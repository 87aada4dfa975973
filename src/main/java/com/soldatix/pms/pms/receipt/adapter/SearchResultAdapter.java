/*
 * Shows a list of plain strings, one per row in gray text, and lets the caller swap the whole list
 * through setData, which then asks the attached view to redraw. The base class holds no items, so
 * getCount and getItem read searchList directly.
 */
package com.soldatix.pms.pms.receipt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.soldatix.pms.R;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends ArrayAdapter<String> {

    private Context context;

    private List<String> searchList;

    public SearchResultAdapter(Context context, List<String> objects) {
        super(context, R.layout.simple_text);
        this.searchList = objects;
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.simple_text, parent, false);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.text1);
        tv.setText(searchList.get(position));
        tv.setTextSize(16);
        tv.setTextColor(context.getResources().getColor(R.color.color_gray));
        return convertView;
    }

    /**
     * A null argument becomes an empty list, so getCount returns 0 instead of failing. Otherwise
     * the caller's own list is kept, so later changes to it show after the next
     * notifyDataSetChanged.
     */
    public void setData(List<String> objects) {
        if (objects != null) {
            this.searchList = objects;
        } else {
            this.searchList = new ArrayList<String>();
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return searchList.size();
    }

    @Override
    public String getItem(int position) {
        return searchList.get(position);
    }
}
