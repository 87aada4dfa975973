/*
 * Binds a list of work-order records to rows that show a checked or unchecked image beside each
 * record's title. The image comes from the record's isSelect flag. The adapter keeps the caller's
 * list by reference, so flipping isSelect or editing the list shows up once the adapter is told to
 * refresh.
 */
package com.soldatix.pms.pms.replenishmaterial.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.pms.replenishmaterial.bean.WorkRecordItem;

import java.util.List;

public class GDAdapter extends ArrayAdapter<WorkRecordItem> {
	private List<WorkRecordItem> codeList;
	private Context context;

	/**
	 * The base class gets only a layout id, so its own internal list starts empty; getCount and
	 * getItem below read codeList instead.
	 */
	public GDAdapter(Context context, List<WorkRecordItem> codes) {
		super(context, R.layout.simple_text);
		codeList = codes;
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.spinner_zy_user, parent, false);
		}
		ImageView iv_select = (ImageView) convertView
				.findViewById(R.id.iv_select);
		if (codeList.get(position).isSelect) {
			iv_select.setImageResource(R.drawable.login_checked);
		} else {
			iv_select.setImageResource(R.drawable.login_unchecked);
		}

		((TextView) convertView.findViewById(R.id.text1)).setText(codeList
				.get(position).getWRMTitle());
		return convertView;
	}


	@Override
	public int getCount() {
		return codeList.size();
	}

	@Override
	public WorkRecordItem getItem(int position) {
		return codeList.get(position);
	}
}
