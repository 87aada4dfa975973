/*
 * Lists AnQuanYuanBean entries by PersonName, each with a checked or unchecked icon taken from the
 * bean's isSelect flag. Rows, count and items are read straight from the caller's list, so
 * toggling isSelect on a bean and then refreshing the adapter redraws that row's icon.
 */
package com.soldatix.pms.pms.sendorder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.pms.sendorder.bean.AnQuanYuanBean;

import java.util.List;

public class AQYAdapter extends ArrayAdapter<AnQuanYuanBean> {
    private Context context;
    private List<AnQuanYuanBean> codeList;


    public AQYAdapter(Context context, List<AnQuanYuanBean> codeList) {
        super(context, R.layout.simple_text);
        // The list is kept by reference, so changes the caller makes to it appear at the next
        // refresh; getCount and getItem read this list, not the superclass's storage.
        this.codeList = codeList;
        this.context = context;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.spinner_zy_user, parent, false);
        }

        ImageView iv_select = convertView.findViewById(R.id.iv_select);

        // Both branches set an icon because a recycled row would otherwise keep the image of the
        // item it showed before.
        if (codeList.get(position).isSelect) {
            iv_select.setImageResource(R.drawable.login_checked);
        } else {
            iv_select.setImageResource(R.drawable.login_unchecked);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.text1);
        textView.setText(codeList.get(position).PersonName);

        return convertView;
    }


    @Override
    public int getCount() {
        return codeList.size();
    }

    @Override
    public AnQuanYuanBean getItem(int position) {
        return codeList.get(position);
    }
}
