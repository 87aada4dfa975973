/*
 * Lists site beans as rows with a checkbox-style icon and the site name, taking selection state
 * from each bean's isSelect flag rather than from the list view. setData replaces the list and
 * triggers a redraw. getCount and getItem read the private list because the superclass is given no
 * items.
 */
package com.soldatix.pms.pms.receipt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.pms.receipt.bean.GetORSiteListBean;

import java.util.ArrayList;
import java.util.List;

public class SiteAdapter extends ArrayAdapter<GetORSiteListBean> {

    private Context context;

    private List<GetORSiteListBean> codeList;

    public SiteAdapter(Context context, List<GetORSiteListBean> objects) {
        super(context, R.layout.simple_text);
        this.codeList = objects;
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.spinner_zy_user, parent, false);
        }
        ImageView iv_select = (ImageView) convertView.findViewById(R.id.iv_select);

        // Both branches set an image, so a recycled row never keeps the icon of the bean it showed
        // before. Toggling isSelect on a bean only shows after the adapter is told to redraw.
        if (codeList.get(position).isSelect){
            iv_select.setImageResource(R.drawable.login_checked);
        }else {
            iv_select.setImageResource(R.drawable.login_unchecked);
        }

        TextView tv = (TextView) convertView.findViewById(R.id.text1);
        tv.setText(codeList.get(position).Site_Name);

        return convertView;
    }

    /**
     * A null argument becomes an empty list, giving a count of 0; any other list is kept by
     * reference.
     */
    public void setData(List<GetORSiteListBean> siteList) {
        if (siteList != null){
            this.codeList = siteList;
        }else {
            this.codeList = new ArrayList<>();
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return codeList.size();
    }

    @Override
    public GetORSiteListBean getItem(int position) {
        return codeList.get(position);
    }
}
