/*
 * Adapts an externally owned list of ProjectItem objects for display, drawing each row with a
 * check image for the item's isSelect flag and its project name. The count and the items are read
 * straight from that list, so it must not be null, and changes to it appear once the adapter
 * redraws.
 */
package com.soldatix.pms.pms.kucunproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.pms.kucunproject.bean.ProjectItem;

import java.util.List;

public class ProjectAdapter extends ArrayAdapter<ProjectItem> {
    private List<ProjectItem> codeList;
    private Context context;

    public ProjectAdapter(Context context, List<ProjectItem> codeList) {
        // The base adapter gets a layout but no items, and getCount and getItem are overridden to
        // use codeList, so items added through the base class's own add methods would not be
        // counted.
        super(context, R.layout.simple_text);
        this.codeList=codeList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return codeList.size();
    }

    @Override
    public ProjectItem getItem(int position) {
        return codeList.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled row is reused as it is, so both branches below set the image explicitly; this
        // stops a row from showing the previous item's check state.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.spinner_zy_user, parent, false);
        }
        ImageView selectImage = (ImageView) view.findViewById(R.id.iv_select);
        if (codeList.get(position).isSelect){
            selectImage.setImageResource(R.drawable.login_checked);
        }else selectImage.setImageResource(R.drawable.login_unchecked);
        TextView textView = (TextView) view.findViewById(R.id.text1);
        textView.setText(codeList.get(position).getProject_Name());
        return view;
    }
}
