/*
 * Shows chosen material items with their name, remaining quantity and chosen quantity, and hands
 * taps back to the owner through MyListener. Tapping the quantity calls myClick with the row
 * position and its quantity view, and the delete button calls myDel with the position. The adapter
 * changes no data itself: the owner must update the list, for example with setNum or by removing
 * the item, and then refresh.
 */
package com.soldatix.pms.pms.replenishmaterial.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.pms.replenishmaterial.bean.MaterialItem;

import java.util.List;

/* 供应物品数量适配器  */
public class SMaterialNumAdapter extends ArrayAdapter<MaterialItem> {

	private List<MaterialItem> codeList;
	private Context context;
	private MyListener listener;

	/**
	 * The listener must be non-null, because each tap calls it without a check.
	 */
	public SMaterialNumAdapter(Context context, List<MaterialItem> codes,MyListener listener) {
		super(context, R.layout.simple_text);
		this.codeList = codes;
		this.context = context;
		this.listener = listener;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_material, parent, false);
		}
		final TextView text1 = (TextView) convertView.findViewById(R.id.text1);
		TextView text2 = (TextView) convertView.findViewById(R.id.text2);
		TextView text3 = (TextView) convertView.findViewById(R.id.text3);
		final TextView tv_num = (TextView) convertView.findViewById(R.id.text4);
		Button btn_del = (Button) convertView.findViewById(R.id.btn_del);

		String topName = codeList.get(position).getDevicetName();
		String unit = codeList.get(position).getCurrentTotalNum();

		text1.setText(topName);
		text2.setText("剩余数量："+unit);
		tv_num.setText(codeList.get(position).getNum());

		// Both listeners are set again on each bind, so a recycled row reports its current
		// position, not the one it was first built for.
		tv_num.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.myClick(position,tv_num);
			}
		});
		btn_del.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.myDel(position);
			}
		});

		return convertView;
	}

	public interface MyListener{
		public void myClick(int position,TextView textView);
		public void myDel(int position);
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
