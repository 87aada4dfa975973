/*
 * Supplies Project entries to a spinner-style widget, showing each project's name centred at 16sp.
 * The collapsed view uses the dialog_spinner_text layout, while drop-down rows use simple_text
 * with black text. Both read from the list given to the constructor, through the overridden
 * getCount and getItem rather than the ArrayAdapter's own storage.
 */
package com.soldatix.pms.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.entity.Project;

import java.util.List;

public class AllSiteProjectAdapter extends ArrayAdapter<Project> {

	private List<Project> codeList;
    private Context context;
	
	public AllSiteProjectAdapter(Context context, List<Project> codeList) {
        // Only the layout id reaches super, so the base adapter's own store stays empty and
        // codeList alone decides how many rows exist and what they show.
        super(context, R.layout.simple_text);
        this.codeList = codeList;
        this.context = context;
    }
	
	@Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled view is reused and only a missing one is inflated, so text, size and gravity
        // are set again on every call.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.dialog_spinner_text, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.text1);
        textView.setText(codeList.get(position).getProject_Name());
        textView.setTextSize(16);
        textView.setGravity(Gravity.CENTER);
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.simple_text, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.text1);
        textView.setText(codeList.get(position).getProject_Name());
        textView.setTextSize(16);
        textView.setTextColor(context.getResources().getColor(R.color.black));
        textView.setGravity(Gravity.CENTER);
        return convertView;
    }
    
    @Override
	public int getCount() {
		return codeList.size();
	}

	@Override
	public Project getItem(int position) {
		return codeList.get(position);
	}
}
