/*
 * Renders workload beans as rows with a selection icon and three text columns, DicName, DicNorms
 * and DicFormula, reading selection from each bean's isSelect flag. The private list is the only
 * data source. getCount and getItem are overridden because the superclass is built with no items,
 * and setData swaps that list and calls notifyDataSetChanged.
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
import com.soldatix.pms.pms.receipt.bean.WorkloadListBean;

import java.util.ArrayList;
import java.util.List;

public class WorkloadListAdapter extends ArrayAdapter<WorkloadListBean> {

    private Context context;

    private List<WorkloadListBean> workloadList;

    /**
     * The list is stored as given. It must be non-null until setData replaces it, since getCount
     * calls size on it.
     */
    public WorkloadListAdapter(Context context, List<WorkloadListBean> objects) {
        super(context, R.layout.simple_text);
        this.workloadList = objects;
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.comm_list_workload_item, parent, false);
        }
        ImageView iv_select = (ImageView) convertView.findViewById(R.id.iv_select);

        // Setting the icon in both cases clears any state left on a recycled row.
        if (workloadList.get(position).isSelect){
            iv_select.setImageResource(R.drawable.login_checked);
        }else {
            iv_select.setImageResource(R.drawable.login_unchecked);
        }

        TextView tvMc = (TextView) convertView.findViewById(R.id.tv_mc);
        tvMc.setText(workloadList.get(position).DicName);

        TextView tvGg = (TextView) convertView.findViewById(R.id.tv_gg);
        tvGg.setText(workloadList.get(position).DicNorms);

        TextView tvCs = (TextView) convertView.findViewById(R.id.tv_cs);
        tvCs.setText(workloadList.get(position).DicFormula);

        return convertView;
    }

    /**
     * The parameter shadows the field, so the assignment needs this. A null argument becomes an
     * empty list, so the count drops to 0.
     */
    public void setData(List<WorkloadListBean> workloadList) {
        if (workloadList != null){
            this.workloadList = workloadList;
        }else {
            this.workloadList = new ArrayList<>();
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return workloadList.size();
    }

    @Override
    public WorkloadListBean getItem(int position) {
        return workloadList.get(position);
    }
}
