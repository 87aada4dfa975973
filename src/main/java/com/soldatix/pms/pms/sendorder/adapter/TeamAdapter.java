/*
 * Renders a list of TeamBean rows, each showing a checked or unchecked image and the team's name
 * from the spinner_zy_user layout. The caller's list is held by reference, and getCount, getItem
 * and getView all read it directly, so edits to that list show up once the adapter is told its
 * data changed. ArrayAdapter's own item storage stays empty, because the constructor passes it no
 * items.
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
import com.soldatix.pms.pms.sendorder.bean.TeamBean;

import java.util.List;

//下拉选择框适配器
public class TeamAdapter extends ArrayAdapter<TeamBean> {
    private List<TeamBean> codeList;
    private Context context;

    public TeamAdapter(Context context, List<TeamBean> codeList) {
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
        // Both branches set the image, so a recycled row never keeps the check state of the item
        // it showed before.
        if (codeList.get(position).isSelect) {
            iv_select.setImageResource(R.drawable.login_checked);
        } else {
            iv_select.setImageResource(R.drawable.login_unchecked);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.text1);
        tv.setText(codeList.get(position).name);

        return convertView;
    }

    @Override
    public int getCount() {
        return codeList.size();
    }

    @Override
    public TeamBean getItem(int position) {
        return codeList.get(position);
    }

}
