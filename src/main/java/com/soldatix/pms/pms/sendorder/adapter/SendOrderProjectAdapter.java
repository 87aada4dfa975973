/*
 * Lists GetORProjectListbean entries by Project_Name, each with a checked or unchecked icon from
 * the bean's isSelect field. Rows, count and items come straight from the list given to the
 * constructor, so flipping isSelect on a bean and refreshing the adapter redraws its icon.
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
import com.soldatix.pms.pms.receipt.bean.GetORProjectListbean;

import java.util.List;

public class SendOrderProjectAdapter extends ArrayAdapter<GetORProjectListbean> {
    private Context context;
    private List<GetORProjectListbean> codeList;


    public SendOrderProjectAdapter(Context context, List<GetORProjectListbean> codeList) {
        super(context, R.layout.simple_text);
        // Kept by reference, so the caller's later changes to the list appear on the next refresh.
        this.codeList = codeList;
        this.context = context;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.spinner_zy_user, parent, false);
        }

        ImageView iv_select = convertView.findViewById(R.id.iv_select);

        // Both branches set the icon so a reused row does not keep the previous project's state.
        if (codeList.get(position).isSelect) {
            iv_select.setImageResource(R.drawable.login_checked);
        } else {
            iv_select.setImageResource(R.drawable.login_unchecked);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.text1);
        textView.setText(codeList.get(position).Project_Name);

        return convertView;
    }


    @Override
    public int getCount() {
        return codeList.size();
    }

    @Override
    public GetORProjectListbean getItem(int position) {
        return codeList.get(position);
    }
}
