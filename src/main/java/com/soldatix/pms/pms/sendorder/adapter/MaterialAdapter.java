/*
 * Lists MaterialBean entries by getDevicetName, each with a checked or unchecked icon chosen from
 * isSelect(). The caller's list is used directly for rows, count and items, so changing a bean's
 * selection and refreshing the adapter redraws its icon.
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
import com.soldatix.pms.pms.sendorder.bean.MaterialBean;

import java.util.List;

public class MaterialAdapter  extends ArrayAdapter<MaterialBean> {
    private Context context;
    private List<MaterialBean> codeList;


    public MaterialAdapter(Context context, List<MaterialBean> codeList) {
        super(context, R.layout.simple_text);
        // Held by reference, so the caller's later changes to the list appear on the next refresh.
        this.codeList = codeList;
        this.context = context;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.spinner_zy_user, parent, false);
        }

        ImageView iv_select = convertView.findViewById(R.id.iv_select);

        // Both branches assign an icon so a recycled row never keeps the previous item's state.
        if (codeList.get(position).isSelect()) {
            iv_select.setImageResource(R.drawable.login_checked);
        } else {
            iv_select.setImageResource(R.drawable.login_unchecked);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.text1);
        textView.setText(codeList.get(position).getDevicetName());

        return convertView;
    }


    @Override
    public int getCount() {
        return codeList.size();
    }

    @Override
    public MaterialBean getItem(int position) {
        return codeList.get(position);
    }
}
