/*
 * Shows GetWRMUsersListBean names in a spinner-style control, one centred 16sp line per item,
 * using the simple_text layout for both the closed view and the drop-down rows. Items come from
 * the list given to the constructor, held by reference. The two view methods differ only in that
 * drop-down rows also force black text.
 */
package com.soldatix.pms.pms.sendorder.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.pms.sendorder.bean.GetWRMUsersListBean;

import java.util.List;

public class UserAdapter extends ArrayAdapter<GetWRMUsersListBean> {
    private List<GetWRMUsersListBean> codeList;
    private Context context;

    public UserAdapter(Context context, List<GetWRMUsersListBean> codeList) {
        super(context, R.layout.simple_text);
        this.codeList = codeList;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.simple_text, parent, false);
        }
        // convertView is reused when given and inflated only when null; text, size and gravity are
        // set on every call, so a reused view ends up styled the same as a new one.
        TextView tv = (TextView) convertView.findViewById(R.id.text1);
        tv.setText(codeList.get(position).getName());
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.simple_text, parent, false);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.text1);
        tv.setText(codeList.get(position).getName());
        tv.setTextSize(16);
        // Only drop-down rows set a text colour; the closed view keeps whatever colour the layout
        // defines.
        tv.setTextColor(context.getResources().getColor(R.color.black));
        tv.setGravity(Gravity.CENTER);
        return convertView;

    }

    /**
     * Count and items come from codeList, not from ArrayAdapter's internal list, which this
     * constructor leaves empty.
     */
    @Override
    public int getCount() {
        return codeList.size();
    }

    @Override
    public GetWRMUsersListBean getItem(int position) {
        return codeList.get(position);
    }
}
