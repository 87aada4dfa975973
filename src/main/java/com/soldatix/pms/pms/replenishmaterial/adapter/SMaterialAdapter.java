/*
 * Binds material items to selectable rows, each showing the item's name and a checked or unchecked
 * image taken from its isSelect flag. The caller's list is held by reference, so selection changes
 * made elsewhere appear after the adapter is refreshed.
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
import com.soldatix.pms.pms.replenishmaterial.bean.MaterialItem;

import java.util.List;

/* 供应物品适配器 */
public class SMaterialAdapter extends ArrayAdapter<MaterialItem> {

	private List<MaterialItem> codeList;

	private Context context;

	public SMaterialAdapter(Context context, List<MaterialItem> codes) {
		super(context, R.layout.simple_text);
		codeList = codes;
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row keeps its old image and text, so both are set on every call, not only
		// when a row is first inflated.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.spinner_zy_user, parent, false);
		}
		ImageView iv_select = (ImageView) convertView.findViewById(R.id.iv_select);
		if (codeList.get(position).isSelect) {
			iv_select.setImageResource(R.drawable.login_checked);
		} else {
			iv_select.setImageResource(R.drawable.login_unchecked);
		}

		((TextView) convertView.findViewById(R.id.text1)).setText(codeList.get(position).getDevicetName());
		return convertView;
	}

	@Override
	public int getCount() {
		return codeList.size();
	}

	@Override
	public MaterialItem getItem(int position) {
		return codeList.get(position);
	}
}
