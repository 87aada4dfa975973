/*
 * Supplies Code entries to a spinner-style widget, showing each entry's code string centred at
 * 16sp in the simple_text layout. Both the collapsed view and the drop-down rows read from the
 * list given to the constructor, through the overridden getCount and getItem. Only drop-down rows
 * force black text.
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
import com.soldatix.pms.entity.Code;

import java.util.List;

public class CodeAdapter extends ArrayAdapter<Code> {

	private List<Code> codeList;
    private Context context;
	
	public CodeAdapter(Context context, List<Code> codeList) {
        // Only the layout id reaches super, so the base adapter's own store stays empty and
        // codeList alone decides what is shown and how many rows exist.
        super(context, R.layout.simple_text);
        this.codeList = codeList;
        this.context = context;
    }
	
	@Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.simple_text, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.text1);
        textView.setText(codeList.get(position).getCodeString());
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
        textView.setText(codeList.get(position).getCodeString());
        textView.setTextSize(16);
        // The collapsed view keeps the layout's default text color, so only this path sets black.
        textView.setTextColor(context.getResources().getColor(R.color.black));
        textView.setGravity(Gravity.CENTER);
        return convertView;
    }
    
    @Override
	public int getCount() {
		return codeList.size();
	}

	@Override
	public Code getItem(int position) {
		return codeList.get(position);
	}
}
