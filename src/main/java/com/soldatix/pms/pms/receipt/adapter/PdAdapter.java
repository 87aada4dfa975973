/*
 * Shows a list of GetWorkRecordMainListBean entries as centered 16sp lines of their WRMTitle, both
 * in the closed view and in the drop-down. The base ArrayAdapter is built without data, so
 * getCount and getItem read the supplied codeList directly. The adapter keeps that list by
 * reference, so callers change its contents and then call notifyDataSetChanged.
 */
package com.soldatix.pms.pms.receipt.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.pms.receipt.bean.GetWorkRecordMainListBean;

import java.util.List;

/**
* <p>description：
*    ReceiptProject_List 的 Adapter
* </P>
*/
public class PdAdapter extends ArrayAdapter<GetWorkRecordMainListBean> {
    private Context context;
    private List<GetWorkRecordMainListBean> codeList;

    /**
     * The layout passed to super only satisfies the ArrayAdapter constructor; both view methods
     * inflate simple_text themselves.
     */
    public PdAdapter(Context context, List<GetWorkRecordMainListBean> codeList) {
        super(context, R.layout.simple_text);
        this.codeList = codeList;
        this.context = context;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused; only a fresh row is inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.simple_text, parent, false);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.text1);
        tv.setText(codeList.get(position).WRMTitle);
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        return convertView;
    }


    @Override
    public View getDropDownView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.simple_text, parent, false);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.text1);

        tv.setText(codeList.get(position).WRMTitle);
        tv.setTextSize(16);
        // Drop-down rows force black text, while the closed view keeps the layout's colour.
        tv.setTextColor(context.getResources().getColor(R.color.black));
        tv.setGravity(Gravity.CENTER);
        return convertView;
    }

    @Override
    public int getCount() {
        // The count comes from codeList, not from the base adapter's empty store.
        return codeList.size();
    }

    @Override
    public GetWorkRecordMainListBean getItem(int position) {
        return codeList.get(position);
    }
}
