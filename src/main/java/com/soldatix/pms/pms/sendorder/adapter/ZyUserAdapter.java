/*
 * Turns GetWRMUsersListBean entries into selectable rows from the spinner_zy_user layout: a
 * checked or unchecked image driven by isSelect(), plus the person's name. getView, getCount and
 * getItem all read the constructor's list by reference, while ArrayAdapter's own list is left
 * empty, so the rows reflect codeList rather than anything stored in the base class.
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
import com.soldatix.pms.pms.sendorder.bean.GetWRMUsersListBean;

import java.util.List;

//下拉选择框适配器
public class ZyUserAdapter extends ArrayAdapter<GetWRMUsersListBean> {
    private List<GetWRMUsersListBean> codeList;
    private Context context;

    public ZyUserAdapter(Context context, List<GetWRMUsersListBean> codeList) {
        super(context, R.layout.simple_text);
        this.codeList = codeList;
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.spinner_zy_user, parent, false);
        }
        ImageView iv_select = (ImageView) convertView.findViewById(R.id.iv_select);
        // Setting the image in both branches clears any check mark left over from a recycled row.
        if(codeList.get(position).isSelect()){
            iv_select.setImageResource(R.drawable.login_checked);
        }else{
            iv_select.setImageResource(R.drawable.login_unchecked);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.text1);
        tv.setText(codeList.get(position).getName());

        return convertView;
    }

    @Override
    public int getCount() {
        return codeList.size();
    }

    @Override
    public GetWRMUsersListBean getItem(int position) {
        return codeList.get(position);
    }

}
