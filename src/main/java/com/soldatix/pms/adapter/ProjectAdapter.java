/*
 * Lists Project entries by name, each name centered at 16sp, in both the closed view and the
 * drop-down; the drop-down also sets black text. Count and items come from the supplied codeList
 * rather than from ArrayAdapter's own storage.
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

public class ProjectAdapter extends ArrayAdapter<Project> {
	private List<Project> codeList;
	private Context context;
	public ProjectAdapter(Context context,List<Project> codeList) {
		// This layout is the same one inflated in getView and getDropDownView, and it must contain
		// a TextView with id text1.
		super(context, R.layout.simple_text);
		this.codeList = codeList;
		this.context = context;
	}
	@Override
	public int getCount() {
		return codeList.size();
	}
	@Override
	public Project getItem(int position) {
		return codeList.get(position);
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as is; only its text and styling are reset below.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.simple_text, parent, false);
		}
		TextView textView = (TextView) convertView.findViewById(R.id.text1);
		textView.setText(codeList.get(position).getProject_Name());
		textView.setTextSize(16.0f);
		textView.setGravity(Gravity.CENTER);
		return convertView;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.simple_text, parent, false);
		}
		TextView textView = (TextView) convertView.findViewById(R.id.text1);
		textView.setText(codeList.get(position).getProject_Name());
		textView.setTextSize(16.0f);
		// Only drop-down rows get an explicit color. getView sets none, so there the layout's own
		// color applies.
		textView.setTextColor(context.getResources().getColor(R.color.black));
		textView.setGravity(Gravity.CENTER);
		return convertView;
	}
}
