/*
 * Builds pick-list rows for WarehouseBean entries, each showing a checked or unchecked image from
 * isSelect() and the storage name from getStorageName(). It reads the list passed to the
 * constructor on every call, so toggling an entry's selection and notifying the adapter redraws
 * that image. The base ArrayAdapter holds no items; counting and lookup are overridden to use
 * codeList.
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
import com.soldatix.pms.pms.sendorder.bean.WarehouseBean;

import java.util.List;

//--------------------------------------------------------------------仓库适配器
public class WarehouseAdapter extends ArrayAdapter<WarehouseBean> {

    private List<WarehouseBean> codeList;
    private Context context;

    public WarehouseAdapter(Context context,List<WarehouseBean> codeList) {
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
        // The image is reset in both branches because convertView may still carry the previous
        // item's check state.
        if(codeList.get(position).isSelect()){
            iv_select.setImageResource(R.drawable.login_checked);
        }else{
            iv_select.setImageResource(R.drawable.login_unchecked);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.text1);
        tv.setText(codeList.get(position).getStorageName());

        return convertView;

    }

    @Override
    public int getCount() {
        return codeList.size();
    }

    @Override
    public WarehouseBean getItem(int position) {
        return codeList.get(position);
    }
}
