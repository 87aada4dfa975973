/*
 * Lists GetDriverERPListBean entries by plate number, each row with a check icon that mirrors the
 * bean's isSelect flag. getCount and getItem read the caller's list directly, so toggling isSelect
 * on a bean and then refreshing the adapter updates its icon.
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
import com.soldatix.pms.pms.sendorder.bean.GetDriverERPListBean;

import java.util.List;

public class CarAdapter extends ArrayAdapter<GetDriverERPListBean> {
    private Context context;
    private List<GetDriverERPListBean> codeList;


    public CarAdapter(Context context, List<GetDriverERPListBean> codeList) {
        super(context, R.layout.simple_text);
        // Held by reference, so later edits the caller makes to the list show on the next refresh
        // without being added here again.
        this.codeList = codeList;
        this.context = context;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.spinner_zy_user, parent, false);
        }

        ImageView iv_select = convertView.findViewById(R.id.iv_select);

        // Both branches set an image because a recycled row would otherwise keep the previous
        // item's icon.
        if (codeList.get(position).isSelect) {
            iv_select.setImageResource(R.drawable.login_checked);
        } else {
            iv_select.setImageResource(R.drawable.login_unchecked);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.text1);
        textView.setText(codeList.get(position).plateNumber);

        return convertView;
    }


    @Override
    public int getCount() {
        return codeList.size();
    }

    @Override
    public GetDriverERPListBean getItem(int position) {
        return codeList.get(position);
    }
}
