/*
 * Lists WFListBean records, filling four text views per row from a record's StatusContent,
 * Remarks, TName and SubmitTime, in that order. Rows inflate from item_lcjl and are reused when
 * the list hands back a convertView. getCount, getItem and getView read the caller's list
 * directly.
 */
package com.soldatix.pms.pms.sendorder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.pms.sendorder.bean.WFListBean;

import java.util.List;

public class WFAdapter extends ArrayAdapter<WFListBean> {
    private MyListener listener;
    private List<WFListBean> codeList;
    private Context context;

    /**
     * Callback contract in which each method receives a row index and two TextViews from that row.
     */
    public interface MyListener {
        void myUse(int index, TextView tvDeviceId, TextView tvDeviceName);

        void myFl(int index, TextView tvDeviceId, TextView tvUseNumber);
    }

    public WFAdapter(Context context, List<WFListBean> codeList) {
        super(context, R.layout.simple_text);
        this.codeList = codeList;
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_lcjl, parent, false);
        }
        TextView text1 = (TextView) convertView.findViewById(R.id.text1);
        TextView text2 = (TextView) convertView.findViewById(R.id.text2);
        TextView text3 = (TextView) convertView.findViewById(R.id.text3);
        TextView text4 = (TextView) convertView.findViewById(R.id.text4);

        // Every field is written on every call, so a reused row shows only the current record's
        // values; a null field leaves its TextView empty.
        text1.setText(codeList.get(position).StatusContent);
        text2.setText(codeList.get(position).Remarks);
        text3.setText(codeList.get(position).TName);
        text4.setText(codeList.get(position).SubmitTime);

        return convertView;
    }

    @Override
    public int getCount() {
        return codeList.size();
    }

    @Override
    public WFListBean getItem(int position) {
        return codeList.get(position);
    }
}
